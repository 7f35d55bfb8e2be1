/*
 * Emits the given selected flag into viewModel.keyEvents when run is called.
 */
package app.chatbot

class BoardsKeyboardSelectionStatusEmitter(
    private val viewModel: ChatBotViewModel,
    private val selected: Boolean
) {
    suspend fun run() {
        viewModel.keyEvents.emit(selected)
    }
}
