/*
 * Accepts PagesWebAnalyticEvent values and discards each one, so sending events here has no
 * effect.
 */
package app.boards.destination

import co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview.PagesWebAnalyticEvent

class PagesWebAnalyticSink : (PagesWebAnalyticEvent) -> Unit {
    override fun invoke(event: PagesWebAnalyticEvent) {
        // Analytic events are ignored here.
    }
}
