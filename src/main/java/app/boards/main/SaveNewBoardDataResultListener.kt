package app.boards.main

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import co.selnenia.blisskeyboard.ui.boards.contenteditor.newboard.NewBoardFragment
import kotlinx.coroutines.launch

/**
 * Receives the new-board screen's result: the new board is put at the end of the boards order.
 * A result without a board uid (no board was created) changes nothing.
 */
class SaveNewBoardDataResultListener(
    private val host: MainFragment,
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        val boardUid = bundle.getString(NewBoardFragment.SAVE_NEW_BOARD_UID) ?: return
        val viewModel = host.mainViewModel
        val order = ArrayList(viewModel.boardsState.value.map { it.boardUid }.filter { it != boardUid })
        viewModel.viewModelScope.launch {
            AddNewBoardToOrderSuspend(viewModel, order, boardUid)()
        }
    }
}
