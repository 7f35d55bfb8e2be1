/*
 * Two kinds of link click, each carrying the clicked URL.
 */
package academy

sealed interface LinkClickEvent {
    data class UrlClick(val url: String) : LinkClickEvent
    data class ShareClick(val url: String) : LinkClickEvent
}
