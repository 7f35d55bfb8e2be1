/*
 * Wraps a suspending avatar action. keyboardVisible is true while the action runs. Afterwards each
 * flag the action left set on the view model is cleared and handled, in this order: input wait,
 * dismissed editable, support request.
 */
package app.chatbot



import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

// Runs the action with keyboardVisible set, then handles the flags raised while it ran.
suspend fun CoroutineScope.avatarActionCoroutine(viewModel: ChatBotViewModel, function: suspend CoroutineScope.() -> Unit) {
    viewModel.keyboardVisible = true
    this.function()
    viewModel.keyboardVisible = false
    if (viewModel.waitingForInput) {
        viewModel.waitingForInput = false
        viewModel.buttonJob?.cancel(null)
        viewModel.buttonJob = null
        // Launched on viewModelScope rather than the receiver scope, so cancelling the caller's
        // scope does not cancel it.
        viewModel.viewModelScope.launch { keyboardClosedCoroutine(viewModel) }
    }
    if (viewModel.editableDismissed) {
        viewModel.editableDismissed = false
        viewModel.switchToOtherKeyboard()
    }
    if (viewModel.supportRequested) {
        viewModel.supportRequested = false
        viewModel.switchToBoardsKeyboard()
    }
}
