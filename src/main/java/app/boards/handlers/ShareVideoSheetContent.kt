package app.boards.handlers

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.galvonex.VisibilityState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ModalBottomSheetState

/**
 * Body of the share-video bottom sheet: the share options with their
 * share-file, share-link and cancel actions.
 */
internal fun shareVideoSheetContent(
    sheetState: VisibilityState,
    viewModel: ShareVideoViewModel,
    navigator: CoroutineScope,
    modalState: ModalBottomSheetState,
    onDismissRequest: () -> Unit,
    onHidden: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    ShareOptions(
        sheetState,
        ShareVideoFileClickAction(viewModel, navigator, onDismissRequest, modalState) as () -> Unit,
        ShareVideoAsLinkClickAction(viewModel, navigator, onHidden, modalState) as () -> Unit,
        CancelAndLaunchJobAction(viewModel, navigator, modalState) as () -> Unit,
    )
}
