/*
 * Hides the soft keyboard when a controller is given, waits 100 ms, then calls onDone.
 */
package app.addtext

import kotlinx.coroutines.delay
import androidx.compose.ui.platform.SoftwareKeyboardController

suspend fun DelayedCallbackCoroutine(callback: SoftwareKeyboardController?, onDone: () -> Unit) {
    callback?.hide()
    delay(100)
    onDone()
}
