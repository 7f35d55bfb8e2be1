package app.boards.handlers

import R.T1_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.galvonex.VisibilityState
import kotlinx.coroutines.CoroutineScope

/**
 * Body of the share-video bottom sheet: the share options with their
 * share-file, share-link and cancel actions.
 */
internal fun shareVideoSheetContent(
    sheetState: VisibilityState,
    viewModel: ShareVideoViewModel,
    navigator: CoroutineScope,
    modalState: T1_2,
    onDismissRequest: () -> Unit,
    onHidden: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    ShareOptions(
        sheetState,
        ShareVideoFileClickAction(viewModel, navigator, onDismissRequest, modalState),
        ShareVideoAsLinkClickAction(viewModel, navigator, onHidden, modalState),
        CancelAndLaunchJobAction(viewModel, navigator, modalState),
    )
}
