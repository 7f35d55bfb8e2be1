/*
 * Reducer that empties the email field and drops both the validation result and the error, leaving
 * the other flags unchanged.
 */
package app.telrilix.ui

import androidx.compose.ui.text.input.TextFieldValue

class ClearInputReducer : (AddMembersUiState) -> AddMembersUiState {
    override fun invoke(currentState: AddMembersUiState): AddMembersUiState {
        return currentState.copy(
            currentInput = TextFieldValue(""),
            validationResult = null,
            error = null
        )
    }
}
