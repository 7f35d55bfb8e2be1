package app.messages

import app.message.coroutines.MessageBaseViewModel
import app.messages2.MessagePresentationModel
import uistate.MessagesUiState
import Df.M_2
import kotlin.collections.CollectionsKt
import kotlin.collections.SetsKt

/*
MessagesViewModel$scheduleMarkMessagesAsRead$1
*/
class ScheduleMarkAsReadCoroutine(
    private val viewModel: MessagesViewModel,
    private val messageIds2: List<String>
) {
    /**
     * Only unread messages listed in `messageIds2` change. The rest are kept as they are, in their
     * original order.
     */
    suspend fun run() {
        val uiState = this.viewModel.uiState
        // retry until the state is swapped without a concurrent change
        while (true) {
            val value = uiState.value
            val messagesUiState = value as MessagesUiState
            val resultList = ArrayList<MessagePresentationModel>(CollectionsKt.q(messagesUiState.messages, 10))
            val iterator = messagesUiState.messages.iterator()

            while (iterator.hasNext()) {
                var next = iterator.next() as MessagePresentationModel
                if (!next.isRead && this.messageIds2.contains(next.messageId)) {
                    // For example, owner "u1" and board "b7" give the key "u1-b7".
                    val key = next.boardOwnerId + "-" + next.boardId
                    val messageId = next.messageId
                    // This and the cache insert run inside the retry loop. A retried pass repeats
                    // both for the same message.
                    MessageBaseViewModel.trackMessageSeen(
                        messagePresentationModel = next,
                        navigate = true
                    )

                    val value1 = this.viewModel.events2
                    value1.b()
                    try {
                        // Each cache value is handled as a set of message ids.
                        val messageCache = this.viewModel.messageCache
                        var get = messageCache.get(key)
                        if (get == null) {
                            get = M_2.a
                        }
                        messageCache.put(key, SetsKt.f(get as Set<String>, messageId))
                    } finally {
                        value1.e(null)
                    }
                    next = next.copy(isUnread = false)
                }
                resultList.add(next)
            }

            val newState = messagesUiState.copy(messages = resultList)
            val mapper = uiState
            if (mapper.c(value, newState)) {
                return
            }
        }
    }
}
