/*
 * Requests focus, waits 100 ms, then shows the software keyboard if a controller was given.
 */
package app.ui.loadinginput

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay

suspend fun DelayedDismissAction(sheetState: FocusRequester, onFinished: SoftwareKeyboardController?) {
    sheetState.requestFocus()
    delay(100)
    onFinished?.show()
}
