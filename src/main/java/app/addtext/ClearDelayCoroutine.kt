package app.addtext

import kotlinx.coroutines.delay
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.focus.FocusRequester

suspend fun ClearDelayCoroutine(controller: FocusRequester, callback: SoftwareKeyboardController?) {
    controller.requestFocus()
    delay(100)
    // With a null callback only controller.requestFocus() runs, and otherwise show() follows it 100 ms later.
    callback?.show()
}
