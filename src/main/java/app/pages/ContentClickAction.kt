/*
 * Opens a content item's text as a URL through the host's router, after logging a web analytic
 * click event for that item.
 */
package app.pages

import co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview.PagesWebAnalyticEvent

internal class ContentClickAction(
    private val host: PageFragment,
    private val viewModel: PagesViewModel,
) : Function1<String, Unit> {
    override fun invoke(contentId: String) {
        val content =
            viewModel.items.value.find { it.id == contentId } ?: return
        content.text?.let {
            viewModel.logWebAnalyticEvent(PagesWebAnalyticEvent.ContentClickEvent(contentId))
            host.router.openUrl(it)
        }
    }
}
