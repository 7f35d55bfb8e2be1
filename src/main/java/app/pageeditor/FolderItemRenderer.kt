/*
 * Builds the row for one list position in a reorderable lazy list. It looks up the item by index
 * and bundles the shared drag flag, selection states and callbacks into a ReorderableFolderItem.
 * It then hosts that item inside the reorder library's wrapper. The wrapper supplies the live
 * dragging flag on each recomposition. The MutableState fields are shared with the caller, so
 * writes made by the row are visible outside it.
 */
package app.pageeditor

import android.view.View
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.menu.BoardItemKind
import org.burnoutcrew.reorderable.ReorderableLazyListState
import org.burnoutcrew.reorderable.ReorderableItem
import co.selnenia.blisskeyboard.data.models.content.FolderItem

/** Renders the folder item at an index inside a reorderable wrapper. */
internal class FolderItemRenderer(
    private val items: List<FolderItem>,
    private val viewModel: ReorderableLazyListState,
    private val view: View,
    private val isRenaming: Boolean,
    private val isOverGrid: Boolean,
    private val isOverScrollWheel: Boolean,
    private val isDragEligible: Boolean,
    private val onPress: (FolderItem) -> Unit,
    private val onLongClick: (FolderItem) -> Unit,
    private val dragStarted: MutableState<Boolean>,
    private val selectedItemId: MutableState<String>,
    private val selectedItemKind: MutableState<BoardItemKind>,
    private val showItemSheet: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // The index comes from the lazy list and must be below items.size, or get throws.
        val item = this.items.get(index)
        // Arguments map by position onto ReorderableFolderItem's constructor. isRenaming fills its
        // isSelected slot, isOverGrid fills isEditable, isOverScrollWheel fills isDragging and
        // isDragEligible fills isDraggable.
        val itemContent = ReorderableFolderItem(
            this.view,
            this.isRenaming,
            item,
            this.isOverGrid,
            this.isOverScrollWheel,
            this.isDragEligible,
            index,
            this.viewModel,
            this.onPress,
            this.onLongClick,
            this.dragStarted,
            this.selectedItemId,
            this.selectedItemKind,
            this.showItemSheet,
        )
        // The wrapper is keyed by item.id, so the reorder state follows the item itself rather
        // than its slot as positions change. The isDragging it passes overrides the constructor
        // value inside ReorderableFolderItem.
        lazyItemScope.ReorderableItem(this.viewModel, item.id, index = null, orientationLocked = false) { isDragging ->
            itemContent(isDragging)
        }
    }
}
