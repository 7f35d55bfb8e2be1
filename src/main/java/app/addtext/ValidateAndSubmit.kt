/*
 * Submit handler that checks two input/expected string pairs with exact, untrimmed comparison. A
 * single mismatch sets errorFlag. When both pairs match, it launches HideThenDelayCoroutine to
 * hide the keyboard and call onSuccess after 100 ms.
 */
package app.addtext

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.platform.SoftwareKeyboardController

class ValidateAndSubmit(
    val scope: CoroutineScope,
    val firstInput: MutableState<String>,
    val firstExpected: MutableState<String>,
    val secondInput: MutableState<String>,
    val secondExpected: MutableState<String>,
    val errorFlag: MutableState<Boolean>,
    val callback: SoftwareKeyboardController?,
    val onSuccess: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        // Both pairs must match before the follow-up runs; otherwise raise the error flag
        if (firstInput.value != firstExpected.value || secondInput.value != secondExpected.value) {
            errorFlag.value = true
        } else {
            // The coroutine runs in the given scope, so if that scope is cancelled during the 100
            // ms delay, onSuccess is not called.
            scope.launch { HideThenDelayCoroutine(callback, onSuccess) }
        }
    }

}
