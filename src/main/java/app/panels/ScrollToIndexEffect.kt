package app.panels

import app.reorder.ReorderableGridState

/**
 * Scrolls the grid to [index], unless it is -1.
 *
 * @param index Target item index; nothing happens if this is -1.
 * @param gridState The [ReorderableGridState] whose underlying grid state is scrolled.
 */
suspend fun ScrollToIndexEffect(
    index: Int,
    gridState: ReorderableGridState,
) {
    // -1 means there is no target, so no scroll happens.
    if (index != -1) {
        // Offset 0 aligns the item's start with the start of the viewport.
        gridState.lazyGridState.scrollToItem(index, 0)
    }
}
