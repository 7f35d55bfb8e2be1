package checkout

import org.burnoutcrew.reorderable.ReorderableLazyListState
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope

internal class DelayedCountUpdate(
    private val state: ReorderableLazyListState,
    private val countProvider: () -> Int
) : suspend (CoroutineScope) -> Unit {
    /** Launched as a coroutine body: runs [run] in the launching scope. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        delay(500L)
        // The count is read after the 500 ms wait, so a count of 3 passes 4.
        state.listState.animateScrollToItem(countProvider() + 1)
    }
}
