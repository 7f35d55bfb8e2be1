/*
 * Asks viewModel.contentRepository to refresh boards each time run is called.
 */
package app.chatbot

class FetchAlroLinStateTask(
    private val viewModel: ChatBotViewModel
) {
    suspend fun run() {
        viewModel.contentRepository.refreshBoards()
    }
}
