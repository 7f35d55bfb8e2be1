package app.reorder

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that scrolls to position 0 when items change.
 */
internal class ReorderGridItemsCollector(
    private val state: ReorderableGridState,
) : FlowCollector<List<Any?>> {
    override suspend fun emit(value: List<Any?>) {
        // The list contents are ignored; every emission jumps to item 0 with no offset.
        state.scrollToItem(0, scrollOffset = 0)
    }
}
