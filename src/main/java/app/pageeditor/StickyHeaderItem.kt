/*
 * Lazy-list item that shows the caller's sticky header inside StickyHeaderContainer, followed by a
 * fixed 14dp gap before the next item.
 */
package app.pageeditor

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.header.StickyHeaderContainer
import org.burnoutcrew.reorderable.ReorderableLazyListState

/** Renders the sticky header followed by a 14dp spacer. */
internal class StickyHeaderItem(
    private val viewModel: ReorderableLazyListState,
    private val renderStickyHeader: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        // The container is given the list's scroll state, with the header content passed in as a
        // lambda.
        StickyHeaderContainer(viewModel.listState) { renderStickyHeader() }
        Spacer(Modifier.height(14.dp))
    }
}
