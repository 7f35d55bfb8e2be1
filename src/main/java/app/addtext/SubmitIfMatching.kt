/*
 * Submit handler that compares the input text with the expected text exactly, with no trimming. On
 * a mismatch it sets errorFlag. On a match it launches DelayedCallbackCoroutine in scope to hide
 * the keyboard, then call onSuccess after 100 ms.
 */
package app.addtext

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.platform.SoftwareKeyboardController

class SubmitIfMatching(
    val scope: CoroutineScope,
    val input: MutableState<String>,
    val expected: MutableState<String>,
    val errorFlag: MutableState<Boolean>,
    val callback: SoftwareKeyboardController?,
    val onSuccess: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        // A match leaves errorFlag as it was; clearing a previous error is left to other code.
        if (input.value != expected.value) {
            errorFlag.value = true
        } else {
            scope.launch { DelayedCallbackCoroutine(callback, onSuccess) }
        }
    }

}
