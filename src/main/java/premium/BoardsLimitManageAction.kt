package premium

import app.boards.main.MainFragment
import sharing.BoardsLimitDismissAction

/**
 * The boards-limit popup's learn-more button: closes the popup and brings home back to its top,
 * where the boards to keep or deactivate are listed.
 */
class BoardsLimitManageAction(private val fragment: MainFragment, id: Int) : () -> Unit {
    override fun invoke() {
        BoardsLimitDismissAction(fragment, 2).invoke()
        fragment.mainViewModel.reload()
    }
}
