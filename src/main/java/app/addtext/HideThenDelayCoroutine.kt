package app.addtext

import I0.V1_2
import kotlinx.coroutines.delay

suspend fun HideThenDelayCoroutine(callback: V1_2?, onDone: () -> Unit) {
    callback?.b()
    // Short pause before continuing
    delay(100)
    // This runs only if the coroutine is not cancelled during the 100 ms pause.
    onDone()
}
