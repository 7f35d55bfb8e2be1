/*
 * Turns the messages repository's LiveData state into a Flow and collects it with a
 * MessagesStateCollector that carries boardId and userRole, suspending while collection runs.
 */
package app.messages

import androidx.lifecycle.asFlow

/*
MessagesViewModel$subscribeToData$1
*/
class SubscribeToDataCoroutine(
    private val viewModel: MessagesViewModel,
    private val boardId: String?,
    private val userRole: String?
) {

    suspend fun run() {
        val flow = this.viewModel.messagesRepository.getState().asFlow()

        val collector = MessagesStateCollector(
            viewModel = this.viewModel,
            boardId = this.boardId,
            userRole = this.userRole
        )

        flow.collect(collector)
    }
}
