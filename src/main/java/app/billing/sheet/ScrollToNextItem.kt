/*
 * Animates the list to position index + 1 with zero offset. In the plan list the header sits at 0,
 * so this is plan index's row.
 */
package app.billing.sheet

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class ScrollToNextItem(
    private val state: LazyListState,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.animateScrollToItem(index + 1, 0)
    }
}
