package checkout

import org.burnoutcrew.reorderable.ReorderableLazyListState
import kotlinx.coroutines.delay

internal class DelayedCountUpdate(
    private val state: ReorderableLazyListState,
    private val countProvider: () -> Int
) {
    suspend fun run() {
        delay(500L)
        // The count is read after the 500 ms wait, so a count of 3 passes 4.
        state.listState.animateScrollToItem(countProvider() + 1)
    }
}
