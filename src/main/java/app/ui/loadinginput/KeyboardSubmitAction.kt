package app.ui.loadinginput

import M.O0_2
import androidx.compose.ui.text.input.TextFieldValue

internal class KeyboardSubmitAction(
    val textFieldValue: TextFieldValue,
    val onSubmit: (String) -> Unit,
) : (O0_2) -> Unit {
    /**
     * Submits only non-empty text, so an empty field ignores the keyboard action.
     */
    override fun invoke(keyboardActionScope: O0_2) {
        if (0 < textFieldValue.a.a.length) onSubmit(textFieldValue.a.a)
    }
}
