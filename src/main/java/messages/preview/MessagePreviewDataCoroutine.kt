/*
 * Feeds new messages data and navigation actions into the preview view model. If an OpenMessage
 * action arrives, it records the target message id and passes null to the deep link repository. It
 * then sets loading state, or refreshes from the message whose id matches the target.
 */
package messages.preview

import co.selnenia.blisskeyboard.data.models.messages.MessagesState
import kotlinx.coroutines.flow.update
import navigation.NavAction

suspend fun MessagePreviewViewModel.handleMessagesState(
    messagesState: MessagesState?,
    subscriptionEvent: NavAction?
) {
    val viewModel = this
    val now = System.currentTimeMillis()

    // Updates arriving within 3000 ms of lastActionTimeMillis are dropped, including any deep
    // link. For example, a last action at 10,000 and now at 12,500 gives 2,500, so the call
    // returns.
    if (now - lastActionTimeMillis < 3000) {
        return@handleMessagesState
    }

    if (subscriptionEvent is NavAction.OpenMessage) {
        this.targetMessageId = (subscriptionEvent as? NavAction.OpenMessage)?.messageId
        this.messageDeepLinkRepository.handle(null)
    }

    when (messagesState) {
        is MessagesState.Loading -> {
            state.update { it.copy(isLoading = true) }
        }

        is MessagesState.Messages -> {
            // find takes the first match. If no message has the target id, or the target is null
            // and no id is null, the state is left unchanged.
            val message = messagesState.messages.find { message ->
                message.id == this.targetMessageId
            }
            if (message != null){
                viewModel.refreshMessageState(message)
            }
        }

        else -> {
        }
    }
}
