package app.ui.loadinginput

import I0.V1_2
import ih.b
import ui.compose.B_2

internal suspend fun ClearInputEffect(
    clearInput: Boolean,
    inputFieldFocusRequester: B_2,
    softwareKeyboardController: V1_2?,
): Unit =
    if (!clearInput) Unit else {
        inputFieldFocusRequester.b()
        b(100L)
        softwareKeyboardController?.a()
        Unit
    }
