package app.messages

import app.messages2.UserAction
import navigation.NavAction

/*
MessagesViewModel$handleDeepLink$1
*/
class HandleDeepLinkCoroutine(
    private val viewModel: MessagesViewModel,
    private val event: NavAction
) {

    /**
     * The cast throws for any other action type. `EventCollector` launches this only for
     * `OpenMessage`.
     */
    suspend fun run() {
        val userActionId = (this.event as NavAction.OpenMessage).messageId

        val action = UserAction.OpenMessage(
            id = userActionId
        )

        this.viewModel.emitAction(action)
    }
}
