/*
 * Posts the overview and congratulations messages and records the first key press in the
 * repository. It then clears stepPending, advances stepIndex by one and drops the typing job
 * reference.
 */
package app.chatbot

import co.selnenia.blisskeyboard.R

internal class UserPressedFirstKeyAction(
    private val viewModel: ChatBotViewModel
) {
    suspend operator fun invoke() {
        viewModel.addTypingBubble()
        viewModel.addAvatarTextBubble(R.string.experience_chatbot_boards_overview_message)
        viewModel.addTypingBubble()
        viewModel.addAvatarTextBubble(R.string.experience_chatbot_congratulations_message)
        viewModel.contentRepository.markFirstKeyPressed()
        viewModel.stepPending = false
        viewModel.stepIndex += 1
        viewModel.typingJob = null
    }
}
