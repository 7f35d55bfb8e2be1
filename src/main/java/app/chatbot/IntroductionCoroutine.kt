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
