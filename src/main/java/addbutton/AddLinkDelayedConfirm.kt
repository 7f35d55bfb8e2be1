package addbutton

import I0.V1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AddLinkDelayedConfirm(
    val keyboardController: V1_2?,
    val onDone: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        keyboardController?.b()
        // The 100 ms wait happens even when keyboardController is null.
        delay(100L)
        onDone()
    }
}
