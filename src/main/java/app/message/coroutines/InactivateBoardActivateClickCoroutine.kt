/*
 * Sends an ActivateBoard action through the view model's pendingEvents channel, then logs a
 * BoardActivateConfirmClickEvent for the same board.
 */
package app.message.coroutines

import analytics.board.BoardActivateConfirmClickEvent
import analytics2.AnalyticsHelper
import util.KeyBuilder
import app.messages2.MessagePresentationModel
import app.messages2.UserAction

/**
 * Suspend-capable coroutine that reproduces the logic from
 * MessageBaseViewModel.onInactivateBoardActivateClick.
 */
class InactivateBoardActivateClickCoroutine(
  private val viewModel: MessageBaseViewModel,
  private val item: MessagePresentationModel,
  private val isFeed: Boolean
) {
  /**
   * The board ID is built with KeyBuilder from the owner ID, "-" and the board ID. The board limit
   * falls back to 0 when the current user, plan or limits is null.
   */
  suspend operator fun invoke() {
    // 1) Emit activate action
    viewModel.pendingEvents.send(
        UserAction.ActivateBoard(
          boardId = KeyBuilder.build(item.boardOwnerId, "-", item.boardId),
          boardLimit = viewModel.currentUser?.plan?.limits?.boardLimit ?: 0
        )
    )

    // 2) Log analytics
    val event = BoardActivateConfirmClickEvent(
        "app_board_activate_click",
        item.boardId,
        if (isFeed) "message_feed" else "message_screen",
        viewModel.getBoardRole(item.boardOwnerId, item.boardId),
        if (viewModel.hasReachedBoardLimit()) "blocked" else "enabled"
    )
    // The event records "blocked" when hasReachedBoardLimit is true and "enabled" otherwise. Its
    // source is "message_feed" or "message_screen", chosen by isFeed.
    AnalyticsHelper.logAnalyticsEvent(event, false)
  }
}
