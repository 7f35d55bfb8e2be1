/*
 * Logs an internal-only analytics event when board activation is clicked on the home screen. It
 * reports the board id, whether board creation is currently allowed, and the user's role on the
 * board.
 */
package app.boards.main

import analytics.board.BoardActivateConfirmClickEvent
import analytics2.AnalyticsHelper
import app.video.getFirstSegment
import app.video.getSecondSegment
import co.selnenia.blisskeyboard.data.models.content.BoardAccessPermission
import kotlinx.coroutines.CoroutineScope

class LogActivateBoardClickedCoroutine (
    private val boardUid: String?,
    private val viewModel: MainViewModel,
    private val permission: BoardAccessPermission?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The board id is the uid's second segment, or empty for a null uid. Ownership compares
        // the uid's first segment with the current user id. The role checks owner first, then
        // WRITE permission as editor, and everyone else counts as member.
        AnalyticsHelper.instance.logAnalyticsEvent(
            BoardActivateConfirmClickEvent(
                "app_board_activate_click",
                boardId = boardUid?.getSecondSegment() ?: "",
                source = "home",
                buttonStatus = when{
                    (viewModel.canCreateBoard()) -> "enabled"
                    else -> "blocked"
                },
                boardRole = when {
                    (viewModel.currentUserId == boardUid?.getFirstSegment()) -> "owner"
                    (permission == BoardAccessPermission.WRITE) -> "editor"
                    else -> "member"
                }
            ),
            externalTracking = false
        )
    }
}
