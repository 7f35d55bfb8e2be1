package app.message.coroutines

import app.messages2.MessagePresentationModel
import app.messages2.UserAction

/**
 * Coroutine to handle editing a message.
 *
 * Emits the EditMessage action for the given message.
 *
 * @property viewModel The view model that emits the action
 * @property editedMessage The message to be edited
 */
class EditMessageCoroutine(
  private val viewModel: MessageBaseViewModel,
  private val editedMessage: MessagePresentationModel
) {
  /**
   * Executes the edit message operation.
   *
   * 1. Emits EditMessage action
   */
  suspend operator fun invoke() {
    // 1. Emit edit message action
    viewModel.emitAction(UserAction.EditMessage(editedMessage))
  }
}
