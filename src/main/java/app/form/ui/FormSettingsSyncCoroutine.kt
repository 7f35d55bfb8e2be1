/*
 * Runs form validation only when sync is true, passing every input, including the saving, error
 * and hint states, to validateForm. With sync false it returns without touching any state.
 */
package app.form.ui

import androidx.compose.runtime.MutableState
import app.form.presentation.FormSettingsPresentationModel
import app.ui.state.PaymentSettingsPresentationModel

private suspend fun FormSettingsSyncCoroutine(
    sync: Boolean,
    canSubmit: () -> Boolean,
    formInfo: FormSettingsPresentationModel,
    onSubmit: (String) -> Boolean,
    fields: PaymentSettingsPresentationModel?,
    showSaving: MutableState<Boolean>,
    showError: MutableState<Boolean>,
    showHint: MutableState<Boolean>,
) {
    if (sync) {
        validateForm(canSubmit, formInfo, onSubmit, fields, showSaving, showError, showHint)
    }
}
