/*
 * Builds the page editor's lazy list in a fixed order: a sticky header, a title row, an optional
 * action row, an optional action button, one row per folder item keyed by its id, then a delete
 * button and a final shared item. Each section is a component object invoked with the current item
 * scope. The constructor's callbacks and state holders are forwarded to those components
 * unchanged.
 */
package app.pageeditor

import android.view.View
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.menu.BoardItemKind
import org.burnoutcrew.reorderable.ReorderableLazyListState
import co.selnenia.blisskeyboard.data.models.content.FolderItem

/**
 * The four MutableState holders go unchanged to every item renderer, so each row reaches the same
 * state objects the caller holds.
 */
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
    val onItemSelected: (FolderItem) -> Unit,
    val onItemMoved: (FolderItem) -> Unit,
    val firstItemState: MutableState<Boolean>,
    val secondItemState: MutableState<String>,
    val thirdItemState: MutableState<BoardItemKind>,
    val fourthItemState: MutableState<Boolean>,
    val onEmptyClick: () -> Unit,
) : (LazyListScope) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(lazyColumn: LazyListScope) {
        // Added first so it stays pinned while the rows below scroll. It receives the reorder
        // state along with the header content.
        lazyColumn.stickyHeader {
            StickyHeaderItem(reorderState, headerContent)(this)
        }
        // showEditIcon and onNameClick are forwarded under the title row's addPageEnabled and
        // onAddPage parameter names.
        lazyColumn.item {
            ItemTitleRow(
                title = title,
                addPageEnabled = showEditIcon,
                onAddPage = onNameClick,
            )(this)
        }
        // showHeader gates only this action row. The sticky header above is always added.
        if (showHeader) {
            lazyColumn.item {
                ActionRowItem(
                    onAddPage = onEditClick,
                    onDelete = onDeleteClick,
                    onAdd = onAddClick,
                )(this)
            }
        }
        // showFooter likewise gates a button that still sits above the folder items, not at the
        // end of the list.
        if (showFooter) {
            lazyColumn.item {
                ActionButtonItem(
                    onDelete = onFooterClick,
                )(this)
            }
        }

        // Keys come from item ids, so a row keeps its identity while the reorder moves it.
        val mapper = ItemIdMapper()
        // Each renderer gets the full list and its own index as well as its item.
        lazyColumn.itemsIndexed(
            items,
            key = mapper,
        ) { index, item ->
            FolderItemRenderer(
                items = items,
                viewModel = reorderState,
                view = view,
                isRenaming = isDragEnabled,
                isOverGrid = isSelectable,
                isOverScrollWheel = showEmptyState,
                isDragEligible = isReorderable,
                onPress = onItemSelected,
                onLongClick = onItemMoved,
                dragStarted = firstItemState,
                selectedItemId = secondItemState,
                selectedItemKind = thirdItemState,
                showItemSheet = fourthItemState,
            )(this, index)
        }

        // Added after the folder items whether or not the list is empty. showEmptyState only
        // reaches the renderer, as isOverScrollWheel.
        lazyColumn.item {
            DeleteItemButton(
                onDelete = onEmptyClick,
            )(this)
        }

        // The final entry uses a shared lambda from ItemsListComposables as its item content.
        lazyColumn.item(content = ItemsListComposables.itemsListLambda)
    }
}
