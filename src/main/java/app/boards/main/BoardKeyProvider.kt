package app.boards.main

import co.selnenia.blisskeyboard.ui.boards.main.model.BoardInfoUiModel

/** The home list's key for a board card: its model, which the reorder callbacks (ReorderCallback, DragOverBoardFilter) read. */
class BoardKeyProvider : (Int, Any?) -> Any {
    override fun invoke(index: Int, item: Any?): Any = item as BoardInfoUiModel
}
