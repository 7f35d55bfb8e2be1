/*
 * Builds a no-argument callback that shows the activation dialog for a board position and, right
 * away, launches a coroutine in the main view model's scope to log the click. The lambda handed to
 * the dialog launches ActivateBoardSuspend with the board's uid and permission.
 */
package app.boards.main

import androidx.lifecycle.viewModelScope
import app.dialog.showActivateDialog
import co.selnenia.blisskeyboard.ui.boards.main.model.BoardInfoUiModel
import kotlinx.coroutines.launch

internal class BoardPermissionAction(
    private val fragment: MainFragment,
    private val position: Int,
    private val board: BoardInfoUiModel
) : () -> Unit {

    override fun invoke() {
        showActivateDialog(
            fragment.requireContext(),
            position,
            { fragment.mainViewModel.viewModelScope.launch { ActivateBoardSuspend(fragment.mainViewModel, board.uid, board.permission)() } }
        )
        fragment.mainViewModel.viewModelScope.launch(
            block = LogActivateBoardClickedCoroutine(
                board.uid,
                fragment.mainViewModel,
                board.permission
            )
        )
    }
}
