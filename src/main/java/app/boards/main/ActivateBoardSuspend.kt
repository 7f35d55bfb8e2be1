/*
 * Activates a board and reports it: shows progress, activates the board in the content repository,
 * reloads the user, logs a confirm-click analytics event with the board name and the user's role,
 * then posts BoardActivated. A null boardId skips only the activation step.
 */
package app.boards.main

import analytics2.AnalyticsHelper
import app.video.getFirstSegment
import app.video.getSecondSegment
import co.selnenia.blisskeyboard.data.models.content.BoardAccessPermission
import analytics.board.BoardActivateConfirmClickEvent

class ActivateBoardSuspend(private val viewModel: MainViewModel, private val boardId: String?, private val permission: BoardAccessPermission?) {

    suspend operator fun invoke() {
        viewModel.events.value = MainEvent.ShowProgressBar
        boardId?.let { viewModel.contentRepository.activateBoard(it) }
        // The activation counts against the plan's board limit: the user is read again for it.
        viewModel.userRepository.loadUser()
        val boardName = boardId?.getSecondSegment().orEmpty()
        // The owner check comes first, so an owner who also has WRITE permission is still logged
        // as "owner".
        val role = if (viewModel.currentUserId == boardId?.getFirstSegment()) {
            "owner"
        } else if (permission == BoardAccessPermission.WRITE) {
            "editor"
        } else {
            "member"
        }

        AnalyticsHelper.logAnalyticsEvent(BoardActivateConfirmClickEvent(boardName, "home", role), false)
        viewModel.events.value = MainEvent.BoardActivated
    }

}
