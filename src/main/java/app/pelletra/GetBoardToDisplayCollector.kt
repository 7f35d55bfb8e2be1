/*
 * Streams the editor's board by collecting the repository's boards state LiveData as a flow
 * through BoardStateCollector.
 */
package app.pelletra

import androidx.lifecycle.asFlow
import co.selnenia.blisskeyboard.data.models.content.Board
import kotlinx.coroutines.flow.FlowCollector

class GetBoardToDisplayCollector(
    private val editor: CalvoRiaRepositoryImpl,
) {
    suspend fun emitBoards(collector: FlowCollector<Board?>) {
        // Resetting this means a missing board on first load is logged.
        editor.board = null
        editor.contentRepository.boardsState.asFlow().collect(
            BoardStateCollector(editor, collector)
        )
    }
}
