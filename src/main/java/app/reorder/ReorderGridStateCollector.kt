package app.reorder

/**
 * Collector that scrolls to position 0 when the list changes.
 */
internal class ReorderGridStateCollector(
    private val state: ReorderableGridState,
) {
    /**
     * Suspends while the items flow runs; every emission resets the scroll to the top.
     */
    suspend fun collect() = state.items().collect(ReorderGridItemsCollector(state))
}
