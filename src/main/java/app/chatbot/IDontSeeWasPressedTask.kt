/*
 * Adds the user's reply, typing indicators and avatar replies in order, waits half a second, adds
 * a STILL_DOESNT_WORK button, then restarts the keyboard-switch listener.
 */
package app.chatbot

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class IDontSeeWasPressedTask(
    private val viewModel: ChatBotViewModel
) {
    suspend fun run() {

        viewModel.showKeyboard()
        viewModel.addUserTextBubbleFromResource(2131952318)
        viewModel.addTypingBubble()
        viewModel.addAvatarTextBubble(2131952294)
        viewModel.addTypingBubble()
        viewModel.addAvatarTextBubbleWithSpaceSwitcher()

        delay(500L)

        viewModel.addUserButton("STILL_DOESNT_WORK", 2131952319)

        // Cancelling first leaves only one listener job, and because the new job runs in
        // viewModelScope, run returns without waiting for it.
        viewModel.goToMainJob?.cancel()
        viewModel.goToMainJob = viewModel.viewModelScope.launch {
            viewModel.listenForKeyboardSwitches()
        }
    }
}
