package app.pages

import androidx.compose.runtime.MutableState
import co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview.WebPagesLoadState

/**
 * Used by [PagesWebPreviewContent] to update pageState when page load state changes.
 */
internal class PageLoadStateUpdater(
    private val pageState: MutableState<WebPagesLoadState>
) : (WebPagesLoadState) -> Unit {
    override fun invoke(newState: WebPagesLoadState) {
        // Writing the MutableState recomposes its readers, such as the editor state choice in
        // PagesWebPreviewContent.
        pageState.value = newState
    }
}
