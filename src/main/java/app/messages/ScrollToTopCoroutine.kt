/*
 * Emits UserAction.ScrollToTop through the view model's emitAction, suspending until that call
 * returns.
 */
package app.messages

import app.messages2.UserAction

/*
MessagesViewModel$scrollToTop$1
*/
class ScrollToTopCoroutine(
    private val viewModel: MessagesViewModel
) {
    suspend fun run() {
        val userActionId = UserAction.ScrollToTop
        val action = userActionId

        this.viewModel.emitAction(action)
    }
}
