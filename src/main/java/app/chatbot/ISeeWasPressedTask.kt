/*
 * Adds a user bubble tagged I_SEE_EDITABLE, then a typing bubble, then the avatar's tap-the-icon
 * bubble, in that order.
 */
package app.chatbot

import app.chatbot.model.ChatTrigger

class ISeeWasPressedTask(
    private val viewModel: ChatBotViewModel
) {
    suspend fun run() {

        viewModel.addUserEnumTextBubble(
            ChatTrigger.I_SEE_EDITABLE,
            2131952320
        )

        viewModel.addTypingBubble()

        viewModel.addAvatarTextBubbleWithTapTheIcon()
    }
}
