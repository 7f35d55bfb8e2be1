package app.pages

import co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview.PagesWebAnalyticEvent

class ContentClickHandler2(private val fragment: PageFragment, private val viewModel: PagesViewModel) : Function1<String, Unit> {
    override fun invoke(contentId: String) {
        val folderItem = viewModel.items.value.firstOrNull { it.id == contentId }
        // An id not among the current items logs nothing and opens nothing.
        if (folderItem != null) {
            viewModel.logWebAnalyticEvent(PagesWebAnalyticEvent.ContentClickEvent(contentId))
            fragment.router.openFolderItemWithDefaults(folderItem, fragment.viewOnly, fromPreview = false)
        }
    }
}
