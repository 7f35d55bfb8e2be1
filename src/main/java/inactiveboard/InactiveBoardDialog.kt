/*
 * Shows an alert about an inactive board, and its buttons depend on whether the viewer owns it.
 */
package inactiveboard

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import co.selnenia.blisskeyboard.R

/**
 * Tells that the board is inactive. Its owner can activate it from here ([onActivate]); anyone
 * else only closes it ([onDismiss]).
 */
@Composable
fun InactiveBoardDialog(isOwner: Boolean, onDismiss: () -> Unit, onActivate: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.board_inactive_title)) },
        text = { Text(stringResource(R.string.board_inactive_message)) },
        confirmButton = {
            if (isOwner) {
                // On the owner path, confirm activates the board, and the close button moves to
                // the dismiss slot.
                TextButton(onClick = onActivate) { Text(stringResource(R.string.settings_activate_monitoring_dialog_positive_button)) }
            } else {
                TextButton(onClick = onDismiss) { Text(stringResource(R.string.board_inactive_button)) }
            }
        },
        dismissButton = if (isOwner) {
            { TextButton(onClick = onDismiss) { Text(stringResource(R.string.board_inactive_button)) } }
        } else {
            // A non-owner sees a single button that only closes, so the dismiss slot stays empty.
            // Tapping outside closes the dialog too, through onDismissRequest.
            null
        },
    )
}
