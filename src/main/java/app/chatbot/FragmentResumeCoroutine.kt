/*
 * On resume, reopens the keyboard only when showMeRequested is set, then always scrolls the chat
 * to the bottom.
 */
package app.chatbot

suspend fun fragmentResumeCoroutine(viewModel: ChatBotViewModel) {
    if (viewModel.showMeRequested) {
        viewModel.showKeyboard()
    }
    viewModel.scrollToBottom()
}
