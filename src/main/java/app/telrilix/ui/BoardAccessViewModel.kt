/*
 * Holds the add-members screen state and handles each AddMembersAction. Some actions update the
 * input and visibility flags directly. Others launch an email check on the view model scope.
 */
package app.telrilix.ui

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.data.user.ValidateEmailUseCase
import app.state2.StateViewModel
import kotlinx.coroutines.launch

/**
 * Validate and ValidateAndSubmit run the same check and differ only in the last flag passed to
 * checkEmailValidation.
 */
class BoardAccessViewModel(
    val validateEmail: ValidateEmailUseCase,
) : StateViewModel<AddMembersUiState, AddMembersAction>(null) {

    /**
     * Written as a getter, so each read builds a new default AddMembersUiState.
     */
    override val initialState: AddMembersUiState get() = AddMembersUiState()

    fun handleEvent(event: AddMembersAction) {
        when (event) {
            is AddMembersAction.Validate -> {
                // The typed text is read before launching, so validation uses the input as it was
                // when the event arrived, not any later edit.
                val currentInput = uiState.value.value.currentInput.text
                viewModelScope.launch {
                    checkEmailValidation(event.coEditors, currentInput, false)
                }
            }

            is AddMembersAction.ValidateAndSubmit -> {
                val currentInput = uiState.value.value.currentInput.text
                viewModelScope.launch {
                    checkEmailValidation(event.coEditors, currentInput, true)
                }
            }

            is AddMembersAction.ClearAction -> {
                // Leaves currentInput untouched and changes only the two visibility flags.
                updateState { oldState ->
                    oldState.copy(
                        showInfo = true,
                        showInput = false,
                    )
                }
            }

            is AddMembersAction.EmailChanged -> {
                // For example, typing "a" sets showInfo false and showInput true. Erasing back to
                // "" or to spaces only flips both back, because isBlank treats whitespace as
                // empty.
                updateState { oldState ->
                    oldState.copy(
                        currentInput = event.value,
                        showInfo = event.value.text.isBlank(),
                        showInput = event.value.text.isNotBlank(),
                    )
                }
            }

            is AddMembersAction.ClearInput -> {
                // This resets to empty input with the same flags that ClearAction sets.
                updateState { oldState ->
                    oldState.copy(
                        currentInput = TextFieldValue(text = ""),
                        showInfo = true,
                        showInput = false,
                    )
                }
            }
        }
    }
}
