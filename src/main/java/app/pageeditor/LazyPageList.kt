package app.pageeditor

import android.view.View
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import org.burnoutcrew.reorderable.ReorderableLazyListState
import co.selnenia.blisskeyboard.data.models.content.FolderItem

class LazyPageList(
    val showHeader: Boolean,
    val showFooter: Boolean,
    val items: List<FolderItem>,
    val reorderState: ReorderableLazyListState,
    val headerContent: @Composable () -> Unit,
    val title: String,
    val showEditIcon: Boolean,
    val onNameClick: () -> Unit,
    val onEditClick: () -> Unit,
    val onDeleteClick: () -> Unit,
    val onAddClick: () -> Unit,
    val onFooterClick: () -> Unit,
    val view: View,
    val isDragEnabled: Boolean,
    val isSelectable: Boolean,
    val showEmptyState: Boolean,
    val isReorderable: Boolean,
    val onItemSelected: (Int) -> Unit,
    val onItemMoved: (Int) -> Unit,
    val firstItemState: MutableState<Boolean>,
    val secondItemState: MutableState<Boolean>,
    val thirdItemState: MutableState<Boolean>,
    val fourthItemState: MutableState<Boolean>,
    val onEmptyClick: () -> Unit,
) : (LazyListScope) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(lazyColumn: LazyListScope) {
        // The sticky header stays pinned at the top while the rest of the list scrolls beneath it.
        lazyColumn.stickyHeader {
            StickyHeaderItem(reorderState, headerContent)
        }
        // Rows before the items shift every item's list position by 2, plus one each for
        // showHeader and showFooter (4 with both). Drag offsets must match this count for
        // positions to map to the right item.
        lazyColumn.item {
            ItemTitleRow(
                title = title,
                showEditIcon = showEditIcon,
                onNameClick = onNameClick,
            )
        }
        if (showHeader) {
            lazyColumn.item {
                ActionRowItem(
                    onEditClick = onEditClick,
                    onDeleteClick = onDeleteClick,
                    onAddClick = onAddClick,
                )
            }
        }
        if (showFooter) {
            lazyColumn.item {
                ActionButtonItem(
                    onFooterClick = onFooterClick,
                )
            }
        }

        // Keying by item id keeps each row's composed state with its item when reordering changes
        // positions.
        val mapper = ItemIdMapper()
        lazyColumn.itemsIndexed(
            items,
            key = mapper,
        ) { index, item ->
            FolderItemRenderer(
                index = index,
                item = item,
                reorderState = reorderState,
                view = view,
                isDragEnabled = isDragEnabled,
                isSelectable = isSelectable,
                showEmptyState = showEmptyState,
                isReorderable = isReorderable,
                onItemSelected = onItemSelected,
                onItemMoved = onItemMoved,
                firstItemState = firstItemState,
                secondItemState = secondItemState,
                thirdItemState = thirdItemState,
                fourthItemState = fourthItemState,
            )
        }

        // These rows come after the items, so they never shift item positions.
        lazyColumn.item {
            DeleteItemButton(
                onEmptyClick = onEmptyClick,
            )
        }

        lazyColumn.item(content = ItemsListComposables.itemsListLambda)
    }
}
