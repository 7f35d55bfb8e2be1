/*
 * Converts each visible-items list into how much of the grid's first item remains on screen, from
 * 0 to 1, and reports it.
 */
package app.panels

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemInfo
import kotlinx.coroutines.flow.FlowCollector

class ScrollProgressCollector(
    private val onProgress: (Float) -> Unit,
) : FlowCollector<List<LazyStaggeredGridItemInfo>> {
    override suspend fun emit(value: List<LazyStaggeredGridItemInfo>) {
        // An empty list reports nothing.
        val firstVisibleItemInfo = value.firstOrNull() ?: return
        // An item 200 high scrolled up by 50 (offset -50) gives 150/200 = 0.75; once the first
        // visible item is past index 0, the result is 0.
        val progress =
            if (firstVisibleItemInfo.index <= 0) {
                val itemHeight = firstVisibleItemInfo.size.height.toFloat()
                val itemOffsetY = firstVisibleItemInfo.offset.y.toFloat()
                (itemHeight + itemOffsetY) / itemHeight
            } else {
                0f
            }

        onProgress(
            progress.coerceIn(0f, 1f),
        )
    }
}
