/*
 * A click callback that launches board activation for this board's uid and access permission in
 * the main view model's coroutine scope.
 */
package app.boards.main

import androidx.lifecycle.viewModelScope
import co.selnenia.blisskeyboard.ui.boards.main.model.BoardInfoUiModel
import kotlinx.coroutines.launch

class BoardOpenAction(
    private val fragment: MainFragment,
    private val boardInfo: BoardInfoUiModel
) : Function0<Unit> {
    override fun invoke() {
        val vm = fragment.mainViewModel
        vm.viewModelScope.launch { ActivateBoardSuspend(vm, boardInfo.uid, boardInfo.permission)() }
    }

}
