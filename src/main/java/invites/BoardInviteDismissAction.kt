package invites

import app.boards.main.MainFragment

/** Closes the board-invite popup; the invitations stay where they are. */
class BoardInviteDismissAction(private val fragment: MainFragment, private val id: Int) : () -> Unit {
    override fun invoke() {
        fragment.mainViewModel.boardInvitePopupState.value = null
    }
}
