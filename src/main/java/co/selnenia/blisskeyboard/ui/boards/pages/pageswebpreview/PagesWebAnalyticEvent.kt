/*
 * Analytics payloads the callback handler returns: either a named form event, or a content click
 * that carries an id and an optional type.
 */
package co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview

sealed class PagesWebAnalyticEvent {
    class FormEvent(
        val event: String,
    ): PagesWebAnalyticEvent()

    class ContentClickEvent(
        val id: String,
        val type: String? = null,
    ): PagesWebAnalyticEvent()
}
