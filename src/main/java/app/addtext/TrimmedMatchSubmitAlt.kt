package app.addtext

import I0.V1_2
import W0.J_2
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TrimmedMatchSubmitAlt(
    val scope: CoroutineScope,
    val valueState: MutableState<J_2>,
    val expectedText: MutableState<String>,
    val errorFlag: MutableState<Boolean>,
    val callback: V1_2?,
    val onSuccess: () -> Unit
) : () -> Unit {

    override fun invoke() {
        // Only the input is trimmed, so padding stored in expectedText never matches.
        if (valueState.value.a.a.trim().toString() != expectedText.value) {
            errorFlag.value = true
        } else {
            // onSuccess runs later, after invoke returns.
            scope.launch { DelayedCallbackCoroutine(callback, onSuccess) }
        }
    }

}
