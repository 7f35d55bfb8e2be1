/*
 * Handles each MessagesState from the repository. Updates that arrive soon after the last action
 * are dropped. Loading sets the UI state's isLoading flag. Messages are filtered to the board,
 * reported once to analytics and passed to collectMessageStates.
 */
package app.messages

import analytics.event.NotificationEvent
import analytics2.AnalyticsHelper
import app.map.putIfNotBlank
import app.map.putIfNotNull
import co.selnenia.blisskeyboard.data.models.messages.MessageDataModel
import co.selnenia.blisskeyboard.data.models.messages.MessagesState
import kotlinx.coroutines.flow.FlowCollector
import uistate.MessagesUiState

class MessagesStateCollector(
    private val viewModel: MessagesViewModel,
    private val boardId: String?,
    private val userRole: String?
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any value that is not a MessagesState makes this cast throw.
        val messages = (value as MessagesState)

        val currentTime = System.currentTimeMillis()
        val viewModel = this.viewModel

        // updates arriving within 3 s of the last action are ignored
        val elapsed = currentTime - viewModel.lastActionTimeMillis
        // Example: with an action at 10000 ms, an update at 12500 ms gives elapsed 2500 and is
        // dropped, while one at 13000 ms is handled.
        if (elapsed >= 3000L) {
            // Only Loading and Messages have branches; any other MessagesState subtype is ignored.
            if (messages is MessagesState.Loading) {
                val value1 = viewModel._state
                // The state is rebuilt from a fresh read every time `compareAndSet` returns false.
                while (true) {
                    val value2 = value1.value
                    val messagesUiState = value2 as MessagesUiState
                    val newState = messagesUiState.copy(isLoading = true)

                    val mapper = value1
                    if (mapper.compareAndSet(value2, newState)) {
                        return
                    }
                }
            } else if (messages is MessagesState.Messages) {
                val value = this.boardId

                // With a boardId, only messages whose node equals it are kept, in their original
                // order. Without one, the list passes through as is.
                val filteredMessages = if (value == null) {
                    (messages as MessagesState.Messages).messages
                } else {
                    val messages2 = (messages as MessagesState.Messages).messages
                    val arrayList = ArrayList<MessageDataModel>()

                    for (next in messages2) {
                        if ((next as MessageDataModel).node == value) {
                            arrayList.add(next)
                        }
                    }
                    arrayList
                }

                // The flag is set before logging, so only the first Messages update that passes
                // the time check sends the feed-view event.
                if (!viewModel.isInitialized) {
                    viewModel.isInitialized = true

                    val isTab = value == null

                    // Example: boardId "b1" with 4 matching messages gives source "board" and a
                    // count of 4. Without a boardId, source is "tab" and the count passed on is
                    // null.
                    val num = if (!isTab) filteredMessages.size else null
                    val str = if (!isTab) "board" else "tab"
                    val mappings = mutableMapOf("source" to str)

                    mappings.putIfNotBlank(
                        key = "board_id",
                        value = value
                    )

                    mappings.putIfNotNull(
                        key = "messages_count",
                        value = num
                    )

                    mappings.putIfNotBlank(
                        key = "user_role",
                        value = this.userRole
                    )

                    val event = NotificationEvent(
                        "app_messages_feed_view",
                        mappings
                    )

                    AnalyticsHelper.logAnalyticsEvent(event, false)
                }
                // Every Messages update that passes the time check reaches this call, whether or
                // not the event was logged.
                viewModel.collectMessageStates(filteredMessages)
            }
        } else {
            return
        }
    }
}
