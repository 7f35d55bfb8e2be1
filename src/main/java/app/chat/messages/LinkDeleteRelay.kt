package app.chat.messages

/**
 * Forwards a string to the provided callback.
 */
class LinkDeleteRelay(
    private val onDelete: (String) -> Unit
) : (String) -> Unit {
    /**
     * Passes linkId to onDelete unchanged.
     */
    override fun invoke(linkId: String) {
        onDelete(linkId)
    }
}
