/*
 * Chooses what one lazy list item draws from the navigation value and wires up its callbacks. For
 * checkout it reads the sheets flag from the onDone state and builds two remembered click handlers
 * that both check isGoogleAuthorized. It then passes these handlers and the remaining inputs to
 * the payment settings section. The form case needs only formInfo and onGoogleAuthorize.
 */
package app.form.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusManager
import app.form.presentation.ExportTarget
import app.form.presentation.FormNavigation
import app.form.presentation.FormSettingsPresentationModel
import app.ui.state.PaymentSettingsPresentationModel

@Composable
private fun FormSettingsItemContent(
    scope: LazyItemScope,
    navigation: FormNavigation,
    fields: PaymentSettingsPresentationModel?,
    isGoogleAuthorized: Boolean,
    resolveText: (String) -> String,
    onNavigate: (String, Int) -> Unit,
    onToggle: (Boolean) -> Unit,
    onSubmissionType: (String, Int) -> Unit,
    onSubmissionToggle: (Boolean) -> Unit,
    focusManager: FocusManager,
    onDismiss: () -> Unit,
    onExport: (ExportTarget) -> Unit,
    enabled: Boolean,
    formInfo: FormSettingsPresentationModel,
    onGoogleAuthorize: (String) -> Unit,
    onDone: MutableState<Boolean>,
    onConnectSheets: MutableState<Boolean>,
) {
    // Checkout draws the payment section only when fields is non-null, and otherwise draws
    // nothing. Form always draws the form header.
    when (navigation) {
        FormNavigation.Checkout -> {
            if (fields != null) {
                // Reading onDone.value here ties this item to that state, so a change to it
                // redraws the section.
                val sheetsEnabled = onDone.value
                // The lambda is rebuilt only when one of the listed keys changes; otherwise the
                // same instance is reused across recompositions.
                val onNavigateAuthorized: () -> Unit = remember(focusManager, isGoogleAuthorized, onDismiss, onExport) {
                    {
                        focusManager.clearFocus()
                        if (isGoogleAuthorized) onDismiss()
                    }
                }
                val onSelect: () -> Unit = remember(isGoogleAuthorized, onExport) {
                    {
                        // This only ever sets onConnectSheets to true, and when not authorized a
                        // tap does nothing.
                        if (isGoogleAuthorized) onConnectSheets.value = true
                    }
                }
                PaymentSettingsSection(
                    isGoogleAuthorized,
                    sheetsEnabled,
                    fields,
                    resolveText,
                    onNavigate,
                    onToggle,
                    onSubmissionType,
                    onSubmissionToggle,
                    onNavigateAuthorized,
                    onSelect,
                    enabled,
                )
            }
        }
        FormNavigation.Form -> {
            FormHeader(
                formInfo, onGoogleAuthorize
            )
        }
    }

}
