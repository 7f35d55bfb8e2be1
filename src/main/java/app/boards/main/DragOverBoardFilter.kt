package app.boards.main

import Q7.g_2
import co.selnenia.blisskeyboard.ui.boards.main.model.BoardInfoUiModel

class DragOverBoardFilter : (g_2, g_2) -> Boolean {

    /**
     * Only board info rows accept a drop. The dragged item itself is never inspected.
     */
    override fun invoke(itemPositionDragOver: g_2, draggingItem: g_2): Boolean {
        return itemPositionDragOver.b is BoardInfoUiModel
    }
}
