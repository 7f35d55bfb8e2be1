package addbutton

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class FocusLostClearer(val focusState: MutableState<Boolean>) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        // Can only clear focusState. When state.isFocused is false, focusState stays unchanged.
        if (state.isFocused) {
            focusState.value = false
        }
    }
}
