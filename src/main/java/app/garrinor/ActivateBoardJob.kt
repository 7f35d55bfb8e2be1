/*
 * Activates a board through the view model's content repository, passing only the board's uid when
 * invoked.
 */
package app.garrinor

import co.selnenia.blisskeyboard.data.models.content.Board

/**
 * Job for activating a board.
 */
class ActivateBoardJob(
    private val viewModel: CalvoRiaViewModel,
    private val board: Board
) {
    suspend operator fun invoke() {
        val boardUid = board.boardUid
        viewModel.contentRepository.activateBoard(boardUid)
    }
}
