/*
 * Schedules the given message ids as read. Each unread matching item is reported as seen and its
 * id is queued in messageCache for MarkMessagesAsReadCoroutine. The item is then replaced by a
 * copy flagged isScheduledAsRead.
 */
package app.messages

import app.message.coroutines.MessageBaseViewModel
import app.messages2.MessagePresentationModel
import uistate.MessagesUiState

/*
MessagesViewModel$scheduleMarkMessagesAsRead$1
*/
class ScheduleMarkAsReadCoroutine(
    private val viewModel: MessagesViewModel,
    private val messageIds2: List<String>
) {
    suspend fun run() {
        val uiState = this.viewModel._state
        // retry until the state is swapped without a concurrent change
        while (true) {
            val value = uiState.value
            val messagesUiState = value as MessagesUiState
            val resultList = ArrayList<MessagePresentationModel>(messagesUiState.items.size)
            val iterator = messagesUiState.items.iterator()

            while (iterator.hasNext()) {
                var next = iterator.next() as MessagePresentationModel
                if (!next.isRead && this.messageIds2.contains(next.messageId)) {
                    // Example: owner "u7" and board "b2" give the key "u7-b2", so all ids for that
                    // pair gather in one set.
                    val key = next.boardOwnerId + "-" + next.boardId
                    val messageId = next.messageId
                    MessageBaseViewModel.trackMessageSeen(
                        message = next,
                        isFromFeed = true
                    )

                    // The cache write takes the _events lock that MarkMessagesAsReadCoroutine
                    // holds while reading and clearing the cache, so it cannot interleave with a
                    // flush.
                    val value1 = this.viewModel._events
                    value1.lock()
                    try {
                        val messageCache = this.viewModel.messageCache
                        var get = messageCache.get(key)
                        if (get == null) {
                            get = emptySet<String>()
                        }
                        messageCache.put(key, (get as Set<String>) + messageId)
                    } finally {
                        value1.unlock()
                    }
                    next = next.copy(isScheduledAsRead = true)
                }
                resultList.add(next)
            }

            val newState = messagesUiState.copy(items = resultList)
            val mapper = uiState
            // A failed swap repeats the whole pass, which can run trackMessageSeen and the cache
            // insert again; the Set keeps a repeated id only once.
            if (mapper.compareAndSet(value, newState)) {
                return
            }
        }
    }
}
