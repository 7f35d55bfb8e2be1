/*
 * Handles each Boolean from the keyboard-open flow by launching work in the view model's
 * viewModelScope. For false, it either records waitingForInput while keyboardVisible is set, or
 * cancels any pending buttonJob timer and runs keyboardClosedCoroutine.
 */
package app.chatbot

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class KeyboardOpenCollector(val viewModel: ChatBotViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) {
            // While the keyboard is visible the close is only remembered and handled later
            if (viewModel.keyboardVisible) {
                viewModel.waitingForInput = true
            } else {
                viewModel.buttonJob?.cancel()
                viewModel.buttonJob = null
                with(viewModel) {
                    viewModelScope.launch {
                        keyboardClosedCoroutine(viewModel)
                    }
                }
            }
        } else {
            // Any earlier timer is cancelled before a new one is stored, so at most one
            // switchKeyboardTimer job is tracked; none starts once stopped is set.
            if (!viewModel.stopped) {
                viewModel.buttonJob?.cancel()
                viewModel.buttonJob = with(viewModel) {
                    viewModelScope.launch {
                        switchKeyboardTimer()
                    }
                }
            }
            // keyboardOpenedCoroutine is launched even when stopped is set.
            with(viewModel) {
                viewModelScope.launch {
                    keyboardOpenedCoroutine(viewModel)
                }
            }
        }
    }
}
