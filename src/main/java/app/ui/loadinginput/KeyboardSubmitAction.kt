package app.ui.loadinginput

import M.O0_2
import W0.J_2

internal class KeyboardSubmitAction(
    val textFieldValue: J_2,
    val onSubmit: (String) -> Unit,
) : (O0_2) -> Unit {
    /**
     * Submits only non-empty text, so an empty field ignores the keyboard action.
     */
    override fun invoke(keyboardActionScope: O0_2) {
        if (0 < textFieldValue.a.a.length) onSubmit(textFieldValue.a.a)
    }
}
