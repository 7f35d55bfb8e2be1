/*
 * Allows dragging over a list position only when its key is a BoardInfoUiModel; the dragged item's
 * position is ignored.
 */
package app.boards.main

import org.burnoutcrew.reorderable.ItemPosition
import co.selnenia.blisskeyboard.ui.boards.main.model.BoardInfoUiModel

class DragOverBoardFilter : (ItemPosition, ItemPosition) -> Boolean {

    override fun invoke(itemPositionDragOver: ItemPosition, draggingItem: ItemPosition): Boolean {
        return itemPositionDragOver.key is BoardInfoUiModel
    }
}
