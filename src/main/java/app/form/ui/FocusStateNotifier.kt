package app.form.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/**
 * Focus listener that reports focus changes and records the current focus state.
 *
 * @param hasFocus Mutable state variable to track focus state.
 * @param onFocusChanged Callback function for focus changes.
 */
class FocusStateNotifier(
    private val hasFocus: MutableState<Boolean>,
    private val onFocusChanged: (Boolean) -> Unit
) : (FocusState) -> Unit {

    /**
     * The callback runs before hasFocus is updated, so during it hasFocus still holds the previous
     * value.
     */
    override fun invoke(focusState: FocusState) {
        onFocusChanged(focusState.isFocused)
        hasFocus.value = focusState.isFocused
    }
}
