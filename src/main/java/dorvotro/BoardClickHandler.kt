/*
 * Looks up the clicked uid in the current boards list and forwards the click to the view model
 * only when this row's board info is activated.
 */
package dorvotro

import androidx.compose.runtime.MutableState
import app.boards.BoardData2
import co.selnenia.blisskeyboard.ui.boards.main.model.BoardInfoUiModel

class BoardClickHandler(
    private val boardsState: MutableState<List<BoardData2>>,
    private val boardInfo: BoardInfoUiModel,
    private val viewModel: InsertContentFragment
) : Function1<String, Unit> {
    override fun invoke(clickedBoardUid: String) {
        // An uid that matches no board is dropped silently, so nothing is forwarded.
        val targetBoard = boardsState.value.firstOrNull { board -> board.boardUid == clickedBoardUid } ?: return
        if (boardInfo.activated) viewModel.viewModel.onBoardClick(targetBoard.boardUid)
    }
}
