/*
 * Turns list scrolling into the fraction of the first visible item that has scrolled off, and
 * writes it to state each time it changes.
 */
package app.chatbot

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun SliderCollectLambda(
    listState: LazyListState,
    state: MutableState<Float>,
) {
    val flow = snapshotFlow {
        val firstItem = listState.layoutInfo.visibleItemsInfo.firstOrNull()
        // No visible item or a zero size gives 0f, which avoids dividing by zero. An offset of 30
        // on a 120-pixel item gives 0.25.
        if (firstItem == null || firstItem.size == 0) 0f
        else listState.firstVisibleItemScrollOffset.toFloat() / firstItem.size
    }.distinctUntilChanged()
    // coerceIn keeps the stored value between 0 and 1.
    flow.collect { state.value = it.toFloat().coerceIn(0f, 1f) }
}
