/*
 * Reverses keyboardClosedCoroutine: a saved button message is written back over the last entry,
 * otherwise a trailing REOPEN_KEYBOARD button is removed.
 */
package app.chatbot

suspend fun keyboardOpenedCoroutine(viewModel: ChatBotViewModel) {
    val lastMessage = viewModel.lastMessage
    val messages = viewModel.messages

    if (lastMessage != null) {
        messages[messages.lastIndex] = lastMessage
        // Clearing the saved message stops a later keyboard open from restoring it a second time.
        viewModel.lastMessage = null
    } else if (messages.last().id == "REOPEN_KEYBOARD") {
        messages.removeAt(messages.lastIndex)
    }

    viewModel.scrollToBottom()
}
