/*
 * When clearInput is true, requests focus on the input field, waits 100 ms, then shows the
 * software keyboard if a controller exists; otherwise it does nothing.
 */
package app.ui.loadinginput

import kotlinx.coroutines.delay
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.focus.FocusRequester

internal suspend fun ClearInputEffect(
    clearInput: Boolean,
    inputFieldFocusRequester: FocusRequester,
    softwareKeyboardController: SoftwareKeyboardController?,
): Unit =
    if (!clearInput) Unit else {
        inputFieldFocusRequester.requestFocus()
        delay(100L)
        softwareKeyboardController?.show()
        Unit
    }
