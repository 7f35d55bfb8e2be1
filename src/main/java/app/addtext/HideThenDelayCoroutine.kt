/*
 * Hides the soft keyboard if one is given, pauses 100 ms, then runs onDone, the same steps
 * DelayedCallbackCoroutine takes.
 */
package app.addtext

import kotlinx.coroutines.delay
import androidx.compose.ui.platform.SoftwareKeyboardController

suspend fun HideThenDelayCoroutine(callback: SoftwareKeyboardController?, onDone: () -> Unit) {
    callback?.hide()
    // Short pause before continuing
    delay(100)
    onDone()
}
