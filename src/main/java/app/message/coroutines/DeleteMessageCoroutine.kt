package app.message.coroutines

import analytics2.AnalyticsHelper
import app.analytics2.ButtonClickEvent

/**
 * Coroutine to delete a message.
 *
 * @property viewModel The view model containing the messages repository
 * @property boardOwnerId The id of the board's owner
 * @property boardId The board identification string
 * @property messageId The message ID to delete
 */
class DeleteMessageCoroutine(
  private val viewModel: MessageBaseViewModel,
  private val boardOwnerId: String,
  private val boardId: String,
  private val messageId: String
) {
  /**
   * Executes the delete message operation.
   *
   * 1. Deletes message via messages repository
   * 2. Logs analytics for delete action
   */
  suspend operator fun invoke() {
    // 1. Delete message
    viewModel.messagesRepository.deleteMessage(boardOwnerId, boardId, messageId)

    // 2. Log analytics
    val event = ButtonClickEvent("delete_update", null)
    // Runs only after deleteMessage returns without throwing. The event carries only the button
    // name, not the board or message IDs.
    AnalyticsHelper.logAnalyticsEvent(event, false)
  }
}
