/*
 * Renders the folder grid as a list item. Whether the grid's startup modification flag is on
 * depends on subscription state, a per-email tracker and a feature flag.
 */
package app.boards.main

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyListState
import co.selnenia.blisskeyboard.data.models.content.FolderItem

/**
 * Renders the home screen's folder grid, with the pages education banner
 * when it should be shown.
 *
 * @param fragment Screen that handles the grid's interactions.
 * @param foldersState Folders to render.
 */
class HomeFolderListItem(
    private val fragment: MainFragment,
    private val layoutInfo: LazyListState,
    private val foldersState: MutableState<List<FolderItem>>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        val pages = foldersState.value
        val modifier: Modifier = Modifier.padding(top = 15.dp)

        // A click on a grid item passes the clicked string straight to the fragment's page
        // handler.
        val onPageSelected: (String) -> Unit = { fragment.onPageClicked(it) }
        val viewModel = fragment.mainViewModel
        val tracker = viewModel.tracker
        val userEmail = viewModel.getUserEmail()
        val isSubscribed = viewModel.branoZoState

        // True only when the user is subscribed or BranoZo is inactive, the email is tracked and
        // not dismissed, and page templates are disabled. For example, a subscribed, tracked,
        // undismissed user gets false once pageTemplatesEnabled becomes true.
        val showPagesBanner = (isSubscribed.value.isSubscribed || !isSubscribed.value.isBranoZoActive) &&
                tracker.isTracked(userEmail) &&
                !tracker.isDismissed(userEmail) &&
                !viewModel.featureFlagRepository.getChanges().value.pageTemplatesEnabled
        // The computed value goes in as isStartupModificationEnabled, and a click on the education
        // banner calls goToPage.
        fragment.PagesGrid(pagesList = pages,
            modifier = modifier,
            state = layoutInfo,
            onItemClick = onPageSelected,
            isStartupModificationEnabled = showPagesBanner,
            onPagesEducationBannerClick = fragment::goToPage)
    }
}
