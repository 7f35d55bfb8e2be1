/*
 * Restarts the flow at step 0 and marks the keyboard state SKIP. It then posts a divider and three
 * avatar messages, each one after a typing bubble.
 */
package app.chatbot

import co.selnenia.blisskeyboard.R

import app.chatbot.model.ChatAction

internal class SwitchToBoardsKeyboardAction(
    private val viewModel: ChatBotViewModel
) {
    suspend operator fun invoke() {
        viewModel.stepIndex = 0
        viewModel.keyboardState.value = ChatAction.SKIP
        viewModel.addDividerWithText(R.string.experience_chatbot_keyboard_switched_to_boards_text)
        viewModel.addTypingBubble()
        viewModel.addAvatarTextBubble(R.string.experience_chatbot_why_boards_continued_message)
        viewModel.addTypingBubble()
        viewModel.addAvatarTextBubbleWithOneTap()
        viewModel.addTypingBubble()
        viewModel.addAvatarTextBubble(R.string.experience_chatbot_why_boards_ends_message)
        // The job reference is cleared last, so it is dropped only after every message has been
        // posted.
        viewModel.switchKeyboardJob = null
    }
}
