package app.form.ui

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import co.selnenia.blisskeyboard.R
import unnamed.AppColors

/** The Sheets export's button while Google is not authorized: starts the connection. */
@Composable
fun ConnectSheetsButton(action: () -> Unit) {
    OpenSheetLink(stringResource(R.string.form_settings_connect_sheets), action)
}

/** The Sheets export's link once authorized ([label] "Open sheet"), and the base of [ConnectSheetsButton]. */
@Composable
fun OpenSheetLink(label: String, onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Text(label, color = AppColors.accent)
    }
}
