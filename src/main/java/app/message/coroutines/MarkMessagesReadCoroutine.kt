package app.message.coroutines

/**
 * Coroutine to mark messages as read.
 *
 * Passes the board and message IDs to the messages repository.
 *
 * @property viewModel The view model containing the messages repository
 * @property boardId The board identification string
 * @property messageIds List of message IDs to mark as read
 */
class MarkMessagesReadCoroutine(
  private val viewModel: MessageBaseViewModel,
  private val boardId: String,
  private val messageIds: List<String>
) {
  /**
   * Executes the mark messages as read operation.
   *
   * 1. Calls the messages repository with the message IDs
   */
  suspend operator fun invoke() {
    // 1. Mark messages as read via the repository
    viewModel.messagesRepository.markMessagesAsRead(boardId, messageIds)
  }
}
