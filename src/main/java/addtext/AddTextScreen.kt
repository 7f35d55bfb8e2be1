package addtext

import androidx.compose.runtime.Composable
import app.monetization.UpsellSource

/**
 * The text editor's compose layer: the daily share-limit popup, shown while the view model has it
 * visible. Waiting closes it; the upgrade action closes it and opens the upsell.
 */
@Composable
fun AddTextScreenContent(fragment: AddTextFragment) {
    val viewModel = fragment.addTextViewModel
    if (viewModel.shareLimitPopupVisibleState) {
        fragment.showConfirmDialog(
            onCloseClicked = { viewModel.hideShareLimitPopup(true) },
            onDismissed = { viewModel.hideShareLimitPopup(true) },
            onActionFirstClicked = {
                viewModel.hideShareLimitPopup(false)
                fragment.rootRouter.setPendingMedia(UpsellSource.DailyShareLimitReached)
            },
        )
    }
}
