/*
 * Builds an alert dialog that asks the user to accept or close pending board invitations.
 */
package popups

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import co.selnenia.blisskeyboard.R

/** Board invitations waiting for an answer: the first board's title and how many there are. */
@Composable
fun BoardInvitePopup(title: String, count: Int, onDismiss: () -> Unit, onAccept: () -> Unit) {
    // The title and count are passed into formatted strings; for example, a count of 3 fills the
    // count string's placeholder. Tapping outside calls the same onDismiss as the dismiss button.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.board_invite_popup_title, title)) },
        text = { Text(stringResource(R.string.board_invite_popup_count, count)) },
        confirmButton = { TextButton(onClick = onAccept) { Text(stringResource(R.string.board_invite_popup_accept)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.board_invite_popup_dismiss)) } },
    )
}
