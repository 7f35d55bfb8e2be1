/*
 * Draws the see-all header above the boards as a list item. A click toggles the board view mode,
 * and the header takes its flag from shared state.
 */
package app.boards.main

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.boards.BoardData2

/**
 * Renders the section header item of the home list.
 */
class HomeSectionHeaderItem(
    private val showState: MutableState<Boolean>,
    private val boardsState: MutableState<List<BoardData2>>,
    private val fragment: MainFragment,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Reading showState.value here makes the header recompose when that state changes; the
        // toggle receives the boards state itself.
        fragment.SeeAllHeader(
            modifier = Modifier.padding(start = 20.dp, top = 24.dp, end = 20.dp),
            onSeeAllClick = { fragment.toggleBoardViewMode(boardsState) },
            isStartupModificationEnabled = showState.value
        )
    }
}
