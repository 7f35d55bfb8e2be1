/*
 * Hides the keyboard, waits one second, then posts four avatar messages, each after a typing
 * bubble. After a further 500 ms it offers a START_ADDING button and advances the step. skipPrompt
 * only adds a user "next" bubble at the start.
 */
package app.chatbot

import co.selnenia.blisskeyboard.R

import app.chatbot.model.ChatAction
import app.chatbot.model.ChatEvent
import kotlinx.coroutines.delay

internal class UserPressedLastKeyAction(
    private val skipPrompt: Boolean,
    private val viewModel: ChatBotViewModel
) {
    suspend operator fun invoke() {
        if (skipPrompt) {
            viewModel.addUserTextBubbleFromResource(R.string.experience_chatbot_user_clicked_next_text)
        }
        viewModel.keyboardState.value = ChatAction.HIDDEN
        // The pending hide job is cancelled and its reference cleared, because the keyboard is
        // hidden directly here.
        viewModel.hideJob?.cancel()
        viewModel.hideJob = null
        viewModel.uiEvents.emit(ChatEvent.HIDE_KEYBOARD)
        delay(1000L)
        viewModel.addTypingBubble()
        viewModel.addAvatarTextBubble(R.string.experience_chatbot_with_messenger_start_intro_message)
        viewModel.addTypingBubble()
        viewModel.addAvatarTextBubble(R.string.experience_chatbot_with_messenger_one_tap_message)
        viewModel.addTypingBubble()
        viewModel.addAvatarTextBubbleWithMessengerIcons()
        viewModel.addTypingBubble()
        viewModel.addAvatarTextBubble(R.string.experience_chatbot_with_messenger_start_outro_message)
        delay(500L)
        viewModel.addUserButton("START_ADDING", R.string.experience_chatbot_user_will_add_message)
        viewModel.stepPending = false
        viewModel.stepIndex += 1
    }
}
