/*
 * On a content click, finds the item by id in the view model's items; if it exists with non-null
 * text, logs a click event and opens that text as a URL.
 */
package app.pages

import co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview.PagesWebAnalyticEvent

internal class ContentClickHandler(
    private val fragment: PageFragment,
    private val viewModel: PagesViewModel
) : (String) -> Unit {
    override fun invoke(contentId: String) {
        val item = viewModel.items.value.find { it.id == contentId } ?: return
        val url = item.text ?: return
        viewModel.logWebAnalyticEvent(PagesWebAnalyticEvent.ContentClickEvent(contentId))
        fragment.router.openUrl(url)
    }
}
