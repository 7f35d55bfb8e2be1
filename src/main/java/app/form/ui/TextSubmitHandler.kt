package app.form.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class TextSubmitHandler(
    val stateValue: MutableState<Boolean>,
    val onTextSubmit: (String) -> Unit,
    val text: String
) : Function1<FocusState, Unit> {
    override fun invoke(p1: FocusState) {
        val valid = p1.isFocused
        // Runs on every call, so stateValue always mirrors the latest active flag.
        stateValue.value = valid
        // Submit the trimmed text once the input is no longer active
        if (!p1.isFocused) {
            // Uses the text captured at construction, not anything from p1. For example, "  hi "
            // is sent as "hi".
            val text = this.text.trim().toString()
            onTextSubmit(text)
        }
    }
}
