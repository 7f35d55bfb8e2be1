package app.form.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/**
 * A callback class for handling focus state changes.
 *
 * @param hasFocus A MutableState variable to track the current focus state.
 * @param onFocusChanged Callback invoked when the focus state changes.
 */
class FocusStateRecorder(
    private val hasFocus: MutableState<Boolean>,
    private val onFocusChanged: (Boolean) -> Unit
) : (FocusState) -> Unit {

    /**
     * Invoke method to handle focus state changes.
     *
     * @param focusState The current state of focus.
     */
    override fun invoke(focusState: FocusState) {
        // Callback first, then record: inside onFocusChanged, hasFocus still reflects the old
        // focus state, not the new one.
        onFocusChanged(focusState.isFocused)
        hasFocus.value = focusState.isFocused
    }
}
