package app.boards.main

/** The board-invite popup's view button: closes the popup and loads the boards again from the top. */
class BoardInviteAcceptAction(private val fragment: MainFragment) : () -> Unit {
    override fun invoke() {
        fragment.mainViewModel.boardInvitePopupState.value = null
        fragment.mainViewModel.reload()
    }
}
