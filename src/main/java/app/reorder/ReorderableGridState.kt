package app.reorder

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow

/**
 * State of a reorderable staggered grid, written from its callers in this package and app.panels:
 * the grid's own [lazyGridState], the scroll amounts queued while an item is dragged near an edge
 * ([deltas], applied one at a time by [ReorderGridAutoScroll]) and the grid's item keys as a flow
 * ([items], read by [ReorderGridStateCollector]).
 *
 * @param itemKeys Reads the keys of the items the grid shows; read inside a snapshot, so a change
 * of the state it reads emits a new list.
 */
class ReorderableGridState(
    val lazyGridState: LazyStaggeredGridState,
    private val itemKeys: () -> List<Any?>,
) {
    /** Scroll amounts in pixels, in the order they were asked for. */
    val deltas = Channel<Float>(Channel.UNLIMITED)

    /** Scrolls the grid so that item [index] starts [scrollOffset] pixels into the viewport. */
    suspend fun scrollToItem(index: Int, scrollOffset: Int = 0) {
        lazyGridState.scrollToItem(index, scrollOffset)
    }

    /** The grid's item keys, again each time they change. */
    fun items(): Flow<List<Any?>> = snapshotFlow { itemKeys() }
}
