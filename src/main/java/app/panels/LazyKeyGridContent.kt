/*
 * Acts as the content lambda for a lazy staggered grid: when invoked, it emits one header slot,
 * then one KeyGridItem per folder item. It forwards the stored grid state, spacing, enabled flag
 * and callbacks unchanged to every item. Because the class holds its inputs, each pass uses the
 * same values for all items.
 */
package app.panels

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.runtime.Composable
import app.content.adapter.FolderItemState
import app.reorder.ReorderableGridState

/**
 * Populates a [LazyStaggeredGridScope] with a header item followed by one item per key,
 * keyed by [KeyIdMapper].
 */
class LazyKeyGridContent(
    private val items: List<FolderItemState>,
    private val header: @Composable LazyStaggeredGridItemScope.() -> Unit,
    private val state: ReorderableGridState,
    private val spacing: Float,
    private val enabled: Boolean,
    private val onKeyClick: (FolderItemState) -> Unit,
    private val onItemLongClick: (FolderItemState) -> Unit,
    private val onItemMoved: (FolderItemState) -> Unit,
) : Function1<LazyStaggeredGridScope, Unit> {
    override fun invoke(p1: LazyStaggeredGridScope) {
        // The header always occupies index 0, so the first key sits at index 1.
        p1.item {
            header()
        }
        p1.items(
            items = items,
            key = KeyIdMapper,
        ) { item ->
            KeyGridItem(
                item = item,
                state = state,
                spacing = spacing,
                enabled = enabled,
                onKeyClick = onKeyClick,
                onItemLongClick = onItemLongClick,
                onItemMoved = onItemMoved,
            )
        }
    }
}
