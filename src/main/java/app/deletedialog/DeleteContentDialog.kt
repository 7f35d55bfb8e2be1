package app.deletedialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import co.selnenia.blisskeyboard.R

/**
 * A delete confirmation over the screen: [DeleteDialogContent] in a dialog window, with one latch
 * for both buttons. An [iconRes] of 0 shows the warning icon; dismissing the window cancels.
 */
@Composable
fun DeleteContentDialog(
    title: String,
    message: String,
    iconRes: Int,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    val confirmState = remember { mutableStateOf(false) }
    Dialog(onDismissRequest = onCancel) {
        DeleteDialogContent(
            title, message, if (iconRes != 0) iconRes else R.drawable.ic_warning, onConfirm, confirmState, onCancel
        )()
    }
}
