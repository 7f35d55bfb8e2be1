/*
 * Builds a stateless column for a form's response targets: the e-mail field first, then a Sheets
 * row and its error. Nothing is stored here; edits and taps leave only through the callbacks.
 */
package app.form.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.selnenia.blisskeyboard.R
import unnamed.AppTextStyles

/**
 * Where a form's responses go: the e-mail that receives each response (editable with [enabled]),
 * and the Google Sheets export. While not authorized the Sheets button connects ([onConnect]);
 * once authorized it opens the sheet ([onOpenSheet]). [isSheetUrlValid] false shows the Sheets
 * error, and [isEmailValid] false the e-mail error.
 */
@Composable
fun GoogleSheetsSetup(
    isGoogleAuthorized: Boolean,
    enabled: Boolean,
    isSheetUrlValid: Boolean,
    responseEmail: String,
    isEmailValid: Boolean,
    onEmailChange: (String) -> Unit,
    onOpenSheet: () -> Unit,
    onConnect: () -> Unit,
) {
    Column(modifier = Modifier.padding(horizontal = 20.dp)) {
        Text(stringResource(R.string.form_settings_response_email), Modifier.padding(top = 20.dp), style = AppTextStyles.title)
        // This is a controlled field that shows only responseEmail, so an edit appears only after
        // the caller passes the new text back; isError uses the same flag as the message below.
        OutlinedTextField(
            value = responseEmail,
            onValueChange = onEmailChange,
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            enabled = enabled,
            isError = !isEmailValid,
            singleLine = true,
            shape = RoundedCornerShape(14.dp),
            colors = customFieldColors(),
        )
        // Appears 4 dp under the field only while the address is invalid, even when the field is
        // disabled.
        if (!isEmailValid) {
            Text(stringResource(R.string.form_settings_invalid_email), Modifier.padding(top = 4.dp), style = AppTextStyles.error)
        }
        Row(modifier = Modifier.fillMaxWidth().padding(top = 20.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) takes the row's spare width, which pushes the Sheets button to the right
            // edge.
            Text(stringResource(R.string.form_settings_google_sheets), Modifier.weight(1f), style = AppTextStyles.title)
            // enabled is not applied here, so the Sheets button stays tappable while the e-mail
            // field is disabled.
            if (isGoogleAuthorized) {
                OpenSheetLink(stringResource(R.string.form_settings_open_sheet), onOpenSheet)
            } else {
                ConnectSheetsButton(onConnect)
            }
        }
        // Independent of authorization, so it can show under either button.
        if (!isSheetUrlValid) {
            Text(stringResource(R.string.sheets_integration_error), style = AppTextStyles.error)
        }
    }
}
