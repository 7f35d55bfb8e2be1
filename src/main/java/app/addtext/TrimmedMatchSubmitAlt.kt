/*
 * Submit handler that trims the TextFieldValue's text and compares it exactly with expectedText.
 * On a mismatch it sets errorFlag. On a match it launches DelayedCallbackCoroutine, which hides
 * the keyboard and calls onSuccess after 100 ms, with the same result as TrimmedMatchSubmit.
 */
package app.addtext

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue

class TrimmedMatchSubmitAlt(
    val scope: CoroutineScope,
    val valueState: MutableState<TextFieldValue>,
    val expectedText: MutableState<String>,
    val errorFlag: MutableState<Boolean>,
    val callback: SoftwareKeyboardController?,
    val onSuccess: () -> Unit
) : () -> Unit {

    override fun invoke() {
        // Leading and trailing whitespace in the input is ignored, but whitespace inside
        // expectedText must match exactly.
        if (valueState.value.text.trim() != expectedText.value) {
            errorFlag.value = true
        } else {
            scope.launch { DelayedCallbackCoroutine(callback, onSuccess) }
        }
    }

}
