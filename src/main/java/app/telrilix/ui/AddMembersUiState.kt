/*
 * Immutable add-members screen state that reducers replace via copy; the defaults start with empty
 * input, no error, info shown and input hidden.
 */
package app.telrilix.ui

import androidx.compose.ui.text.input.TextFieldValue

data class AddMembersUiState(
    val validationResult: EmailValidationResult? = null,
    val currentInput: TextFieldValue = TextFieldValue(""),
    val error: Int? = null,
    val isValidating: Boolean = false,
    val isValid: Boolean = false,
    val shouldSubmitAfterValidation: Boolean = false,
    val showInfo: Boolean = true,
    val showInput: Boolean = false
)
