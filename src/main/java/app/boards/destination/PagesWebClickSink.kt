package app.boards.destination

import co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview.PagesWebClickEvent

/**
 * Click listener that deliberately does nothing with page clicks.
 */
class PagesWebClickSink : (PagesWebClickEvent) -> Unit {
    override fun invoke(event: PagesWebClickEvent) {
        // Click events are ignored here.
    }
}
