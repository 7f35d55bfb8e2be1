package app.form.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import co.selnenia.blisskeyboard.R

/**
 * Asks whether to save a form whose settings still miss information. With showPaymentInfo the
 * missing payment details are named too. Confirming saves anyway; dismissing goes back to the
 * settings.
 */
@Composable
fun MissingInfoDialog(showPaymentInfo: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.missing_info_sheet_header)) },
        text = {
            Column {
                Text(stringResource(R.string.missing_info_sheet_body))
                if (showPaymentInfo) {
                    Text(stringResource(R.string.missing_payment_info))
                }
            }
        },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.missing_info_save_anyway)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } }
    )
}
