package app.reorder

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState

/**
 * Receives scroll deltas from the grid state and scrolls the grid by each of them.
 */
internal class ReorderGridAutoScroll(
    private val state: ReorderableGridState,
    private val scroller: LazyStaggeredGridState,
) {
    /**
     * Loops forever; it ends only by cancellation or by an exception from receive or scrollBy.
     */
    suspend fun scroll() {
        while (true) {
            val scrollAmount = state.deltas.receive().toFloat()
            // Deltas are applied one at a time, in arrival order.
            scroller.scrollBy(scrollAmount)
        }
    }
}
