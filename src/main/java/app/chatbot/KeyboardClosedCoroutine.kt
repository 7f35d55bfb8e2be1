/*
 * When the keyboard closes, puts a REOPEN_KEYBOARD user button at the end of the chat. If the last
 * message already is a one- or two-button user message, it is saved in lastMessage and replaced in
 * place; otherwise a new button is appended. keyboardOpenedCoroutine undoes both cases. messages
 * must not be empty, since last() throws NoSuchElementException on an empty list.
 */
package app.chatbot

import app.chatbot.model.ButtonType
import app.chatbot.model.ChatMessage

import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R

suspend fun keyboardClosedCoroutine(viewModel: ChatBotViewModel) {
    val messages = viewModel.messages

    // if a user button is under the last message
    if (setOf(ButtonType.USER_BUTTON, ButtonType.USER_TWO_BUTTONS).contains(messages.last().type)) {
        // remember the button message
        viewModel.lastMessage = messages.last()

        // Replacing rather than appending keeps the list length, so the saved message can later be
        // put back at the same lastIndex.
        messages[messages.lastIndex] =
            ChatMessage(
                id = "REOPEN_KEYBOARD",
                type = ButtonType.USER_BUTTON,
                text1 = BoardsApp.appContext.getString(R.string.bliss_keyboard_bot_reopen_btn_text),
            )
    } else {
        // otherwise append generic button
        viewModel.addUserButton("REOPEN_KEYBOARD", R.string.bliss_keyboard_bot_reopen_btn_text)
    }

    viewModel.scrollToBottom()
}
