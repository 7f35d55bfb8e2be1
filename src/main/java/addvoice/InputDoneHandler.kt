/*
 * On the keyboard's done action, clears focus from the field and hides the software keyboard if
 * one is available; the action text is not used.
 */
package addvoice

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class InputDoneHandler(
    private val inputField: FocusManager,
    private val callback: SoftwareKeyboardController?
) : (String) -> Unit {
    override fun invoke(action: String) {
        this.inputField.clearFocus(true)
        this.callback?.hide()
    }
}
