/*
 * Forwards each URL and open-in-app flag unchanged to the wrapped callback.
 */
package app.chat.messages

class LinkClickHandler(
    private val onLinkClick: (String, Boolean) -> Unit
) : (String, Boolean) -> Unit {
    override fun invoke(url: String, openInApp: Boolean) {
        onLinkClick(url, openInApp)
    }
}
