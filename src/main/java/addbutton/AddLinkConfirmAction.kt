/*
 * Decides what a confirm does. If both text fields still equal their stored strings, it hides the
 * keyboard and calls onDone after a short delay. Otherwise it sets flagState and does not call
 * onDone.
 */
package addbutton

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.platform.SoftwareKeyboardController

class AddLinkConfirmAction(
    val scope: CoroutineScope,
    val titleState: MutableState<String>,
    val pageState: MutableState<TextFieldValue>,
    val nameState: MutableState<String>,
    val otherState: MutableState<TextFieldValue>,
    val flagState: MutableState<Boolean>,
    val keyboardController: SoftwareKeyboardController?,
    val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Both pairs must be equal. If either pair differs, the else branch runs.
        if (titleState.value == pageState.value.text && nameState.value == otherState.value.text) {
            val local = AddLinkDelayedConfirm(keyboardController, onDone)
            scope.launch(block = local)
        } else {
            flagState.value = true
        }
    }
}
