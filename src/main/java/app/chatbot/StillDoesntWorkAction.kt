/*
 * Posts the user's "doesn't work" reply, a typing bubble and the avatar's answer with a support
 * link. After 500 ms it offers a FINISH button.
 */
package app.chatbot

import co.selnenia.blisskeyboard.R

import kotlinx.coroutines.delay

internal class StillDoesntWorkAction(
    private val viewModel: ChatBotViewModel
) {
    suspend operator fun invoke() {
        viewModel.addUserTextBubbleFromResource(R.string.experience_chatbot_answer_user_doesnt_work_message)
        viewModel.addTypingBubble()
        viewModel.addAvatarTextBubbleWithGoToSupport()
        delay(500L)
        viewModel.addUserButton(
            "FINISH",
            R.string.emoji_finish
        )
    }
}
