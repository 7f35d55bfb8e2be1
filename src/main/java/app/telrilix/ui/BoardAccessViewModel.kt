package app.telrilix.ui

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.data.user.ValidateEmailUseCase
import app.state2.StateViewModel
import kotlinx.coroutines.launch

/**
 * AddEmailsEvent and InviteEmailsEvent run the same check and differ only in the last flag passed
 * to validateEmailCheck.
 */
class BoardAccessViewModel(
    val validateEmail: ValidateEmailUseCase,
) : StateViewModel<AddMembersUiState, BoardAccessEvent>(null) {

    override fun getInitialState(): AddMembersUiState = AddMembersUiState()

    fun onEvent(event: BoardAccessEvent) {
        when (event) {
            is BoardAccessEvent.AddEmailsEvent -> {
                // The input is read before launching, so the check uses the text as it was when
                // the event arrived, even if later input changes the state.
                val currentInput = uiState.value.currentInput.text
                viewModelScope.launch {
                    validateEmailCheck(event.emails, currentInput, false)
                }
            }

            is BoardAccessEvent.InviteEmailsEvent -> {
                val currentInput = uiState.value.currentInput.text
                viewModelScope.launch {
                    validateEmailCheck(event.emails, currentInput, true)
                }
            }

            is BoardAccessEvent.ShowInfoEvent -> {
                updateState { oldState ->
                    oldState.copy(
                        showInfo = true,
                        showInput = false,
                    )
                }
            }

            is BoardAccessEvent.EmailInputEvent -> {
                // showInfo and showInput are always opposite. Whitespace-only input counts as
                // blank and shows the info.
                updateState { oldState ->
                    oldState.copy(
                        currentInput = event.email,
                        showInfo = event.email.text.isBlank(),
                        showInput = event.email.text.isNotBlank(),
                    )
                }
            }

            is BoardAccessEvent.DismissEvent -> {
                // This resets to empty input with the same flags that ShowInfoEvent sets.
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
