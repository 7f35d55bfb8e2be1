/*
 * Draws the sticky header of the settings list: a closable header built from the form state and
 * callbacks, then a divider that animates in and out. The saving, error and hint flags go to the
 * header content. The saving and error flags also decide whether the divider shows.
 */
package app.form.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import app.form.presentation.FormSettingsPresentationModel
import app.ui.state.PaymentSettingsPresentationModel

@Composable
private fun FormSettingsStickyHeaderContent(
    listState: LazyListState,
    fieldsVisible: MutableState<Boolean>,
    canSubmit: () -> Boolean,
    formInfo: FormSettingsPresentationModel,
    onSubmit: (String) -> Boolean,
    fields: PaymentSettingsPresentationModel?,
    onClosed: () -> Unit,
    focusManager: FocusManager,
    onNavigateExpanded: () -> Unit,
    onConnectSheets: () -> Unit,
    showSaving: MutableState<Boolean>,
    showError: MutableState<Boolean>,
    showHint: MutableState<Boolean>,
    onDismiss: MutableState<Boolean>,
) {
    ClosableHeader(
        listState,
        ClosableHeaderContent(
            fieldsVisible,
            canSubmit,
            formInfo,
            onSubmit,
            fields,
            onClosed,
            focusManager,
            onNavigateExpanded,
            onConnectSheets,
            showSaving,
            showError,
            showHint,
            onDismiss,
        ),
    )

    // The divider hides only when showSaving and showError are both true; for example, saving true
    // with error false keeps it visible.
    val dismiss = !showSaving.value || !showError.value
    // Only vertical expand and shrink are given, so the divider grows from zero height and
    // collapses back to zero.
    AnimatedVisibility(
        visible = dismiss,
        enter = expandVertically(initialHeight = { 0 }),
        exit = shrinkVertically(targetHeight = { 0 }),
    ) {
        FormSettingsDivider()
    }
}
