/*
 * Waits 500 ms, then emits a timestamped list of the personal provider's boards to its flow. The
 * provider's emitting flag stays true for the whole wait.
 */
package app.boards.sync

import app.boards.TimestampedList
import kotlinx.coroutines.delay

internal class PersonalEmitBoardsCoroutine(private val provider: PersonalBoardsProvider) {

    suspend fun run() {
        provider.emitting = true
        delay(500)
        val list = provider.boards.entries.map { it.value }
        provider.boardsFlow.tryEmit(
            TimestampedList(
                itemsList = list,
                modificationTime = System.currentTimeMillis()
            )
        )
        provider.emitting = false
    }
}
