/*
 * Lays out a full-width header slot and then one card per FolderItemState in a two-column
 * staggered grid. Taps, long presses and edit clicks are reported by the item's index in items.
 * Two effects link the grid to the caller: one scrolls to scrollIndex when that value changes, and
 * the other streams a 0-to-1 scroll fraction to onScroll.
 */
package app.panels

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.itemsIndexed
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.content.adapter.FolderItemState
import app.content.adapter.SelectionState
import unnamed.AppColors

/**
 * The board's keys as a plain two-column grid: [content] heads it (given whether it may be edited
 * and the refresh callback), then one card per item. A tap and a long press report the item's
 * index; its "…" button ([onEditClick]) shows while editing is allowed. [onScroll] gets how far
 * the header has scrolled away, 0 to 1. Stand-in for the reorderable grid of this package
 * ([KeyGridContent.render]), which is not in the build yet: dragging to reorder
 * ([onFolderDrop], [onItemDrop]) is not offered here.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun KeyGridContent(
    modifier: Modifier,
    content: @Composable (Boolean, () -> Unit) -> Unit,
    items: List<FolderItemState>,
    padding: PaddingValues,
    showEmpty: Boolean,
    isFirst: Boolean,
    onScroll: (Float) -> Unit,
    canReorder: Boolean,
    canEdit: Boolean,
    scrollIndex: Int,
    onItemClick: (Int) -> Unit,
    onItemLongClick: (Int) -> Unit,
    onEditClick: (Int) -> Unit,
    onFolderDrop: (Int, Int) -> Unit,
    onItemDrop: (Int, Int) -> Unit,
    onRefresh: () -> Unit,
) {
    val gridState = rememberLazyStaggeredGridState()
    // The header is item 0, so item i sits at grid index i + 1.
    LaunchedEffect(scrollIndex) {
        // This runs only when scrollIndex changes, so asking again for the same index does not
        // scroll back, and out-of-range values are ignored. For example, scrollIndex 3 with 5
        // items scrolls to grid index 4. The placeholder row only appears when items is empty, and
        // then no index passes the check, so the +1 offset holds.
        if (scrollIndex >= 0 && scrollIndex < items.size) gridState.scrollToItem(scrollIndex + 1)
    }
    LaunchedEffect(gridState) {
        snapshotFlow {
            // Once the header is off screen the fraction is 1. Otherwise it is the header's pixel
            // offset divided by 200 and capped at 1, so an offset of 50 reports 0.25 and 300
            // reports 1.
            if (gridState.firstVisibleItemIndex > 0) 1f
            else (gridState.firstVisibleItemScrollOffset / 200f).coerceAtMost(1f)
        }.collect { onScroll(it) }
    }
    Column(modifier = modifier) {
        // While isFirst is true, a progress bar sits above the grid and the empty placeholder is
        // held back.
        if (isFirst) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(2),
            state = gridState,
            contentPadding = padding,
            verticalItemSpacing = 8.dp,
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
        ) {
            // The header spans both columns and receives canEdit and onRefresh.
            item(span = StaggeredGridItemSpan.FullLine) { content(canEdit, onRefresh) }
            if (showEmpty && items.isEmpty() && !isFirst) {
                item(span = StaggeredGridItemSpan.FullLine) {
                    Text("—", modifier = Modifier.padding(24.dp))
                }
            }
            // Items are keyed by id so a card keeps its identity when the list changes, and a null
            // id falls back to a position key. Lazy grid keys must be unique, so two items must
            // not share an id.
            itemsIndexed(items, key = { index, item -> item.folderItem.id ?: "index-$index" }) { index, item ->
                val selected = item.state == SelectionState.SELECTED
                // A selected card gets a 2dp accent border and other cards a 1dp light gray one.
                // Grayed-out cards are dimmed to 40% but stay clickable.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 64.dp)
                        .alpha(if (item.state == SelectionState.GRAYED_OUT) 0.4f else 1f)
                        .background(Color.White, RoundedCornerShape(12.dp))
                        .border(if (selected) 2.dp else 1.dp, if (selected) AppColors.accent else Color.LightGray, RoundedCornerShape(12.dp))
                        .combinedClickable(onClick = { onItemClick(index) }, onLongClick = { onItemLongClick(index) })
                        .padding(12.dp),
                ) {
                    val folderItem = item.folderItem
                    // Joins the emoji and label with a space, dropping nulls. An empty title falls
                    // back to text, so no emoji, title "" and text "Notes" shows "Notes".
                    Text(
                        text = listOfNotNull(folderItem.emoji, folderItem.title?.ifEmpty { null } ?: folderItem.text).joinToString(" "),
                        maxLines = 4,
                    )
                    if (canEdit) {
                        // The edit button overlays the card's bottom-right corner and is only
                        // shown while canEdit is true.
                        TextButton(onClick = { onEditClick(index) }, modifier = Modifier.align(androidx.compose.ui.Alignment.BottomEnd)) {
                            Text("…")
                        }
                    }
                }
            }
        }
    }
}
