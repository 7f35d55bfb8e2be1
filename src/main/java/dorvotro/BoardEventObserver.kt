/*
 * Turns board-list updates into the view model's list of selectable boards. Only Refreshing states
 * are handled: the boards are sorted with ContentComparator, filtered, published to
 * availableContents, and isBusy is cleared. Unless unusedFlag is set, onBoardsLoaded is then
 * launched in viewModelScope. Other BoardsState values change nothing.
 */
package dorvotro

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.boards.BoardsState
import co.selnenia.blisskeyboard.data.repository.user.model.isUnlimitedBoardsAvailable
import kotlinx.coroutines.launch

class BoardEventObserver(private val viewModel: InsertContentViewModel) :
    Observer<BoardsState> {
    override fun onChanged(boardEvent: BoardsState) {
        if(boardEvent is BoardsState.Refreshing) {
            val boards = boardEvent.boards.sortedWith(ContentComparator())
            // A null user makes this comparison false, so such users get the restricted branch
            // below.
            viewModel.availableContents.value = if (viewModel.userRepository.user?.isUnlimitedBoardsAvailable() == true) {
                boards.filter {
                    viewModel.canMoveContent(it)
                }
            } else {
                // Without the unlimited-boards entitlement, only activated boards go on to the
                // canMoveContent check.
                boards.filter { it.activated }
                    .filter {
                        viewModel.canMoveContent(it)
                    }
            }
            viewModel.isBusy.value = false
            if(!viewModel.unusedFlag) {
                viewModel.viewModelScope.launch {
                    viewModel.onBoardsLoaded()
                }
            }
        }
    }
}
