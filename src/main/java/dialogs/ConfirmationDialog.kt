package dialogs

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import co.selnenia.blisskeyboard.R

/**
 * Asks before a home card is hidden: the confirm button runs [onConfirm]; cancel, back or a tap
 * outside run [onDismiss].
 */
@Composable
fun ConfirmationDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.home_cta_hide_title)) },
        text = { Text(stringResource(R.string.home_cta_hide_message)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.home_cta_hide_confirm)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
    )
}
