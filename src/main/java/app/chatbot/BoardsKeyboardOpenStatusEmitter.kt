/*
 * Emits the given open flag into viewModel.scrollEvents when run is called.
 */
package app.chatbot

class BoardsKeyboardOpenStatusEmitter(
    private val viewModel: ChatBotViewModel,
    private val open: Boolean
) {
    suspend fun run() {
        viewModel.scrollEvents.emit(open)
    }
}
