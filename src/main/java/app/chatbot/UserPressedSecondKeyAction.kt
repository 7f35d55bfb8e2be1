/*
 * Sets the keyboard state to NEXT, posts the remember message after a typing bubble, restarts
 * IdleTimerLambda and advances the step.
 */
package app.chatbot

import co.selnenia.blisskeyboard.R

import androidx.lifecycle.viewModelScope
import app.chatbot.model.ChatAction
import kotlinx.coroutines.launch

internal class UserPressedSecondKeyAction(
    private val viewModel: ChatBotViewModel
) {
    suspend operator fun invoke() {
        viewModel.keyboardState.value = ChatAction.NEXT
        viewModel.addTypingBubble()
        viewModel.addAvatarTextBubble(R.string.experience_chatbot_other_remember_message)
        // The old nextJob is cancelled first, so this path leaves one timer running. The new one
        // runs in viewModelScope and ends when the view model is cleared.
        viewModel.nextJob?.cancel()
        viewModel.nextJob = viewModel.viewModelScope.launch {
            IdleTimerLambda(viewModel)
        }
        viewModel.stepPending = false
        viewModel.stepIndex += 1
    }
}
