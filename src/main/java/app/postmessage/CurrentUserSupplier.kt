/*
 * Returns the message repository's user property each time it is invoked.
 */
package app.postmessage

class CurrentUserSupplier(val fragment: PostMessageFragment) : () -> Any? {
    override fun invoke(): Any? = fragment.messageRepository.user
}
