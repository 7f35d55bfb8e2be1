/*
 * Flushes the read marks gathered in messageCache. While it holds the _events lock, it launches
 * one MarkMessagesReadCoroutine on Dispatchers.IO for each board key, then empties the cache.
 */
package app.messages

import androidx.lifecycle.viewModelScope
import app.message.coroutines.MarkMessagesReadCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/*
MessagesViewModel$markMessagesAsRead$1
*/
class MarkMessagesAsReadCoroutine(
    private val viewModel2: MessagesViewModel
) {
    suspend fun run() {
        val value1 = this.viewModel2._events
        value1.lock()
        try {
            // `unlock()` runs even when a launch throws.
            for (value2 in this.viewModel2.messageCache.entries) {
                val key = value2.key as String
                val list = (value2.value as Iterable<*>).map { it as String }
                // launch only queues the work, so the lock covers the loop but not the marking
                // itself.
                this.viewModel2.viewModelScope.launch(Dispatchers.IO) {
                    MarkMessagesReadCoroutine(
                        viewModel = this@MarkMessagesAsReadCoroutine.viewModel2,
                        boardId = key,
                        messageIds = list
                    )()
                }
            }
            // ScheduleMarkAsReadCoroutine writes to the cache under this same lock, so no id can
            // be added between the loop and this clear.
            this.viewModel2.messageCache.clear()
        } finally {
            value1.unlock()
        }
    }
}
