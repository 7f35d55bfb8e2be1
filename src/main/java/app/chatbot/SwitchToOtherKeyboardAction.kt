/*
 * Marks the switch to another keyboard with a divider, then shows a typing bubble and the avatar's
 * reply about that keyboard.
 */
package app.chatbot

import co.selnenia.blisskeyboard.R

internal class SwitchToOtherKeyboardAction(
    private val viewModel: ChatBotViewModel
) {
    suspend operator fun invoke() {
        viewModel.addDividerWithText(R.string.experience_chatbot_keyboard_switched_to_other_text)
        viewModel.addTypingBubble()
        viewModel.addAvatarTextBubble(R.string.experience_chatbot_other_keyboard_message)
    }
}
