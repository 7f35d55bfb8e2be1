/*
 * Observes the grid's visible items and sends each new list to a ScrollProgressCollector that
 * reports through onProgress.
 */
package app.panels

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.snapshotFlow

class KeyGridScrollEffect(
    private val state: LazyStaggeredGridState,
    private val onProgress: (Float) -> Unit,
) {
    suspend fun run() {
        // The flow emits whenever the visible item info read here changes.
        snapshotFlow { state.layoutInfo.visibleItemsInfo }
            .collect(ScrollProgressCollector(onProgress))
    }
}
