package addbutton

import androidx.compose.runtime.MutableState

class FocusLostClearer(val focusState: MutableState<Boolean>) : (ui.compose.G_2) -> Unit {
    override fun invoke(state: ui.compose.G_2) {
        // Can only clear focusState. When state.a() is false, focusState stays unchanged.
        if (state.a()) {
            focusState.value = false
        }
    }
}
