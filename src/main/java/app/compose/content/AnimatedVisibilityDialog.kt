/*
 * Lists the view model's clipboard actions as action buttons inside an animated-visibility scope,
 * with no action index.
 */
package app.compose.content

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.actions.ActionHandler
import app.actions.showActionButtons
import board.editor.CalvoRiaUiState

@Composable
private fun AnimatedVisibilityScope.AnimatedVisibilityDialog(
    viewModel: CalvoRiaUiState,
    dialogState: ActionHandler,
    showDialog: MutableState<Boolean>
) {
    // Dismissal goes through a ModalCallbackDelegate built from the action handler and the
    // showDialog flag, not a plain lambda.
    showActionButtons(
        actionIndex = null,
        actionButtons = viewModel.clipboardActions,
        onDismiss = ModalCallbackDelegate(
            handler = dialogState,
            showDialog = showDialog
        )
    )
}
