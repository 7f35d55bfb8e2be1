/*
 * Opens a clicked page content item by its id. The id is matched against the view model's current
 * items, a click analytics event is logged, and the item is opened through the fragment's router.
 */
package app.pages

import app.boards.ui2.BoardView
import co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview.PagesWebAnalyticEvent

class ContentClickHandler2(private val fragment: PageFragment, private val viewModel: PagesViewModel) : Function1<String, Unit> {
    override fun invoke(contentId: String) {
        // An id with no matching item does nothing, not even logging.
        val folderItem = viewModel.items.value.firstOrNull { it.id == contentId }
        if (folderItem != null) {
            viewModel.logWebAnalyticEvent(PagesWebAnalyticEvent.ContentClickEvent(contentId))
            BoardView.DefaultImpls.openFolderItemWithDefaults(fragment.router, folderItem, fragment.viewOnly, false, null, false, false, null, 120)
        }
    }
}
