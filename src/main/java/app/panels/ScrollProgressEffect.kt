package app.panels

import androidx.compose.runtime.snapshotFlow
import app.reorder.ReorderableGridState

/**
 * Observes the visible items of the grid and reports, for each change, how much of the
 * first item is still visible (`0f..1f`), or `0f` once the first visible item is past index 0.
 *
 * @param gridState The current [ReorderableGridState].
 * @param onProgress Callback invoked with the computed progress fraction.
 */
suspend fun ScrollProgressEffect(
    gridState: ReorderableGridState,
    onProgress: (Float) -> Unit,
) {
    // Uses the same collector as KeyGridReorderable, so both report progress the same way. This
    // call suspends for as long as the calling coroutine runs.
    snapshotFlow {
        gridState.lazyGridState.layoutInfo.visibleItemsInfo
    }.collect(
        ScrollProgressCollector(onProgress),
    )
}
