package app.message.coroutines

import analytics2.AnalyticsHelper
import app.analytics2.ButtonClickEvent

/**
 * Coroutine to delete a message.
 *
 * @property viewModel The view model containing the messages repository
 * @property boardId The board identification string
 * @property messageId The message ID to delete
 * @property folderId The folder ID associated with the message
 */
class DeleteMessageCoroutine(
  private val viewModel: MessageBaseViewModel,
  private val boardId: String,
  private val messageId: String,
  private val folderId: String
) {
  /**
   * Executes the delete message operation.
   *
   * 1. Deletes message via messages repository
   * 2. Logs analytics for delete action
   */
  suspend operator fun invoke() {
    // 1. Delete message
    viewModel.messagesRepository.deleteMessage(boardId, messageId, folderId)

    // 2. Log analytics
    val event = ButtonClickEvent("delete_update")
    // Runs only after deleteMessage returns without throwing. The event carries only the button
    // name, not the board, message or folder IDs.
    AnalyticsHelper.instance.logAnalyticsEvent(event)
  }
}
