/*
 * Renders one lazy-list row: takes the board info at the given index, builds a click handler for
 * it and passes both to the fragment's BoardItem composable.
 */
package dorvotro

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.boards.BoardData2
import co.selnenia.blisskeyboard.ui.boards.main.model.BoardInfoUiModel

class BoardItemContent2(
    private val items: ArrayList<BoardInfoUiModel>,
    private val viewModel: InsertContentFragment,
    private val boardsState: MutableState<List<BoardData2>>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        val boardInfo = items[index]
        // Keyed on boardInfo and viewModel, so the same handler is reused across recompositions
        // and rebuilt when the row's info changes.
        val onBoardClick = remember(boardInfo, viewModel) { BoardClickHandler(boardsState, boardInfo, viewModel) }
        viewModel.BoardItem(boardInfo, onBoardClick)
    }
}
