/*
 * Feeds a downstream collector the board named by editor.boardUid whenever the repository's boards
 * state changes, and keeps editor.board in step. Refreshing and Loaded emit whatever the boards
 * map holds. Updated reacts only to its own board. Any other state is ignored.
 */
package app.pelletra

import analytics2.CrashLogger2
import app.boards.BoardsState
import co.selnenia.blisskeyboard.data.models.content.Board
import kotlinx.coroutines.flow.FlowCollector

class BoardStateCollector(
    private val editor: CalvoRiaRepositoryImpl,
    private val collector: FlowCollector<Board?>,
) : FlowCollector<BoardsState> {

    override suspend fun emit(
        value: BoardsState
    ) {

        val contentRepository = editor.contentRepository

        when (value) {
            is BoardsState.Refreshing, is BoardsState.Loaded -> {
                // With no board uid selected there is nothing to look up, so the state is dropped.
                val currentUserId = editor.boardUid ?: return

                // Get the updated board from the repository
                val updatedBoard = contentRepository.boards[currentUserId]

                // Handle case where the updated board is null
                if (updatedBoard == null && editor.board == null) {
                    // This only logs when both the repository and the cached board lack the board;
                    // if a board was cached, the null still reaches the collector.
                    CrashLogger2.logWithKeys(
                        "Board is unavailable in the board editor.",
                        mapOf("boardUid" to (editor.boardUid ?: "null"))
                    )
                    return
                }

                editor.board = updatedBoard
                collector.emit(updatedBoard)
            }

            is BoardsState.Updated -> {

                // Updates for other boards are ignored.
                if (value.boardLoaded.boardUid != editor.boardUid) {
                    return
                }

                val currentUserId = editor.boardUid ?: return

                // Get the updated board from the repository
                val updatedBoard = contentRepository.boards[currentUserId]

                // Handle case where the updated board is null
                if (updatedBoard == null) {
                    // A vanished board clears the cache but, unlike the Loaded path, emits nothing
                    // downstream.
                    editor.board = null
                    return
                }

                collector.emit(updatedBoard)
                editor.board = updatedBoard
            }

            else -> Unit
        }
    }
}
