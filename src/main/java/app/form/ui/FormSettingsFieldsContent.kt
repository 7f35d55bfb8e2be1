/*
 * Lays out the form settings fields in a horizontally padded column: a sheets setup block on top,
 * a divider, then the submission type section. Before passing an event on, the wrappers handed
 * down reset the UI state the event ends. They set the dialog flag or the submission type menu
 * flag back to false themselves, so callers only receive the chosen value.
 */
package app.form.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.dp
import app.form.presentation.ExportTarget
import app.form.presentation.FormSettingsPresentationModel
import app.form.presentation.SubmissionType

@Composable
private fun FormSettingsFieldsContent(
    isGoogleAuthorized: Boolean,
    sheetsEnabled: Boolean,
    formInfo: FormSettingsPresentationModel,
    onNavigate: (String) -> Unit,
    focusManager: FocusManager,
    onOpenUrl: () -> Unit,
    onSelect: (ExportTarget) -> Unit,
    onToggle: () -> Unit,
    submissionEnabled: Boolean,
    onNavigateAuthorized: (String) -> Unit,
    onSubmissionTypeChange: (SubmissionType) -> Unit,
    onValueChange: (String) -> Unit,
    onDialog: MutableState<Boolean>,
    submissionTypeExpanded: MutableState<Boolean>,
) {
    Column(
        modifier = Modifier.padding(horizontal = 20.dp),
    ) {
        GoogleSheetsSetup(
            isGoogleAuthorized,
            sheetsEnabled,
            formInfo.check,
            formInfo.responseEmail,
            formInfo.responseMessage,
            onDialog.value,
            { value: String ->
                onDialog.value = false
                // The dialog flag is cleared before navigating, so the dialog is already closed
                // when onNavigate runs.
                onNavigate(value)
            },
            {
                // Focus is cleared on every tap, but onOpenUrl fires only when isGoogleAuthorized
                // is true.
                focusManager.clearFocus()
                if (isGoogleAuthorized) onOpenUrl()
            },
            onToggle,
        )

        Divider(modifier = Modifier.padding(top = 30.dp))

        submissionTypeSection(
            submissionEnabled,
            onSelect,
            formInfo.submissionType,
            formInfo.responseRedirectUrl,
            formInfo.submissionDetails,
            onNavigateAuthorized,
            { type: SubmissionType ->
                submissionTypeExpanded.value = false
                // Picking a type collapses the menu first; the value change handler below also
                // writes false to submissionTypeExpanded before forwarding.
                onSubmissionTypeChange(type)
            },
            submissionTypeExpanded.value,
            { value: String ->
                submissionTypeExpanded.value = false
                onValueChange(value)
            },
        )
    }
}
