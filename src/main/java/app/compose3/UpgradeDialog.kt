/*
 * Shows the upgrade prompt in a dialog: UpgradeDialog passes its three arguments unchanged to
 * UpgradeDialogBody, which hosts UpgradePromptContent.
 */
package app.compose3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun UpgradeDialog(
    dismissOnBack: Boolean,
    onConfirmClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    UpgradeDialogBody(dismissOnBack, onConfirmClick, onCloseClick)
}

@Composable
fun UpgradeDialogBody(
    dismissOnBack: Boolean,
    onConfirmClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    // The remembered no-op handler leaves the dialog open on back presses or outside taps, so only
    // the content's callbacks can react.
    val dismiss = remember { {} }
    Dialog(
        onDismissRequest = dismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
        content = {
            UpgradePromptContent(onCloseClick, onConfirmClick, dismissOnBack)
        }
    )
}
