/*
 * Ignores the string, force-clears focus, and hides the software keyboard when a controller was
 * supplied.
 */
package app.ui.uploadvideo

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class OnConfirmCallback(
    private val loadingController: FocusManager,
    private val onDone: SoftwareKeyboardController?,
) : (String) -> Unit {
    override fun invoke(v: String) {
        loadingController.clearFocus(true)
        onDone?.hide()
    }
}
