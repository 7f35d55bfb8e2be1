/*
 * Offers the user a single "I_DONT_SEE" button labelled with the can't-set-up message.
 */
package app.chatbot

import co.selnenia.blisskeyboard.R

internal class SwitchKeyboardTimerAction2(
    private val viewModel: ChatBotViewModel
) {
    suspend operator fun invoke() {
        viewModel.addUserButton("I_DONT_SEE", R.string.experience_chatbot_user_cant_set_up_message)
    }
}
