package app.message.coroutines

import analytics.board.BoardActivateConfirmClickEvent
import analytics2.AnalyticsHelper
import app.video.getFirstSegment
import app.video.getSecondSegment

/**
 * Coroutine to activate a board.
 *
 * @property viewModel The view model containing the content repository
 * @property boardId The board identification string
 * @property isFeed True if board is in feed, false if in message list
 */
class ActivateBoardCoroutine(
  private val viewModel: MessageBaseViewModel,
  private val boardId: String,
  private val isFeed: Boolean
) {
  /**
   * Executes the activate board operation.
   *
   * 1. Activates board via content repository
   * 2. Logs analytics for activation click
   */
  suspend operator fun invoke() {
    // 1. Activate board
    viewModel.contentRepository.activateBoard(boardId)

    // 2. Log analytics
    val event = BoardActivateConfirmClickEvent(
      boardId.getSecondSegment(),
      if (isFeed) "message_feed" else "message_screen",
      viewModel.getBoardRole(boardId.getFirstSegment(), boardId.getSecondSegment())
    )
    // Runs only after activateBoard returns, so a throwing repository call logs nothing. The
    // second id segment is reported as the board; both segments are passed to look up the role.
    AnalyticsHelper.logAnalyticsEvent(event, false)
  }
}
