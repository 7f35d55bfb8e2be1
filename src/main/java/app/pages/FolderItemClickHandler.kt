/*
 * Handles a click on a content id: if viewModel.items holds an item with that id, it logs a
 * ContentClickEvent and passes the item to addItemWithDefaults with the fragment's router and
 * view-only flag; unknown ids do nothing.
 */
package app.pages

import app.boards.ui2.BoardView
import co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview.PagesWebAnalyticEvent

class FolderItemClickHandler(private val handler: PageFragment, private val viewModel: PagesViewModel) : (String) -> Unit {
    override fun invoke(contentId: String) {
        viewModel.items.value.firstOrNull { it.id == contentId }?.let {
            viewModel.logWebAnalyticEvent(
                PagesWebAnalyticEvent.ContentClickEvent(contentId)
            )
            BoardView.DefaultImpls.addItemWithDefaults(handler.router, it,
                handler.viewOnly,
                false, null, false, false, false, null, 472
            )
        }
    }
}
