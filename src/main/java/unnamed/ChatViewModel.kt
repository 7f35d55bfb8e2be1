package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** The support chat's screen state: the messages sent, the text being typed, and whether the chat is being closed. */
data class ChatState(
    val messages: List<String> = emptyList(),
    val input: String = "",
    val isClosing: Boolean = false
)

/** What the support chat's screen asks of its view model. */
sealed interface ChatAction {
    data class InputChanged(val text: String) : ChatAction
    data object Send : ChatAction
    data object EndChat : ChatAction
}

/** Holds the support chat's state (SupportChatActivity); ending the chat sets isClosing, which closes the session. */
class ChatViewModel : ViewModel() {

    private val _state = MutableStateFlow(ChatState())
    val state: StateFlow<ChatState> = _state.asStateFlow()

    fun onAction(action: ChatAction) {
        when (action) {
            is ChatAction.InputChanged -> _state.update { it.copy(input = action.text) }
            ChatAction.Send -> _state.update {
                if (it.input.isBlank()) it else it.copy(messages = it.messages + it.input.trim(), input = "")
            }
            ChatAction.EndChat -> _state.update { it.copy(isClosing = true) }
        }
    }
}

class ChatViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ChatViewModel() as T
}
