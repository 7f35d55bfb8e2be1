/*
 * Click actions the callback handler returns: link or PDF clicks that carry the clicked node's id,
 * and a banner click that carries no data.
 */
package co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview

sealed class PagesWebClickEvent {
    class LinkClickEvent(
        val buttonId: String,
    ): PagesWebClickEvent()

    class PdfClickEvent(
        val buttonId: String,
    ): PagesWebClickEvent()

    data object BannerClickEvent: PagesWebClickEvent()
}
