package app.messages

import androidx.lifecycle.viewModelScope
import app.message.coroutines.MarkMessagesReadCoroutine
import ih.b0_2
import kotlin.collections.CollectionsKt
import kotlinx.coroutines.BuildersKt

/*
MessagesViewModel$markMessagesAsRead$1
*/
class MarkMessagesAsReadCoroutine(
    private val viewModel2: MessagesViewModel
) {
    /**
     * Launches one mark-read job per cache key, whose keys have the form "boardOwnerId-boardId".
     */
    suspend fun run() {
        val value1 = this.viewModel2.events2
        value1.b()
        try {
            // `e(null)` runs even when a launch throws.
            for (value2 in this.viewModel2.messageCache.entries) {
                val key = value2.key as String
                val list = CollectionsKt.p0(value2.value as Iterable<*>)
                BuildersKt.b(
                    this.viewModel2.viewModelScope,
                    b0_2.b,
                    MarkMessagesReadCoroutine(
                        viewModel2 = this.viewModel2,
                        key = key,
                        messageIds = list
                    ),
                    2
                )
            }
            // This is reached only after every key has been launched. If the loop throws, the
            // cache keeps its entries.
            this.viewModel2.messageCache.clear()
        } finally {
            value1.e(null)
        }
    }
}
