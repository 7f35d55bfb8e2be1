/*
 * Moves focus to one of two requesters depending on the name and url texts, then after 100 ms
 * shows the software keyboard.
 */
package addbutton

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ValidateLinkButtonCoroutine(
    val onInvalid: FocusRequester,
    val onValid: FocusRequester,
    val onDone: SoftwareKeyboardController?,
    val nameState: MutableState<TextFieldValue>,
    val urlState: MutableState<TextFieldValue>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // onInvalid gets focus when the name is empty or the url holds any text. Only a filled
        // name with an empty url reaches onValid.
        if (nameState.value.text.isEmpty() || urlState.value.text.isNotEmpty()) {
            onInvalid.requestFocus()
        } else {
            onValid.requestFocus()
        }
        delay(100)

        // The keyboard is not shown when no controller is given.
        onDone?.show()
    }
}
