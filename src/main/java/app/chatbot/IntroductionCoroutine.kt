package app.chatbot

import co.selnenia.blisskeyboard.R

import app.chatbot.model.ChatAction
import kotlinx.coroutines.delay

suspend fun ChatBotViewModel.introduction() {
    addTypingBubble()
    addAvatarTextBubble(R.string.chat_bot_intro_message_1_no_name)
    addTypingBubble()
    addAvatarTextBubble(R.string.chat_bot_intro_message_2_no_name)
    // A 500 ms pause separates the second intro message from the answer button.
    delay(500)
    addUserButton("SHOW_ME", R.string.chat_bot_intro_option_1)
    keyboardState.value = ChatAction.SKIP

}

/**
 * [introduction] as a coroutine body, for launching it on its own (StartOverContinuation). The
 * completion is not used: the launching builder supplies its own.
 */
class IntroductionCoroutine(
    private val viewModel: ChatBotViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.introduction()
}
