package app.addtext

import I0.V1_2
import kotlinx.coroutines.delay

suspend fun DelayedCallbackCoroutine(callback: V1_2?, onDone: () -> Unit) {
    callback?.b()
    delay(100)
    // This is skipped if the coroutine is cancelled during the delay, and a null callback only
    // delays.
    onDone()
}
