package app.undo

import co.selnenia.blisskeyboard.data.models.content.Board
import co.selnenia.blisskeyboard.data.models.newinfra.NiUndoRedoHead

/** The last undoable and redoable change of one board. */
data class UndoRedoState(val undo: NiUndoRedoHead?, val redo: NiUndoRedoHead?)

/** Keeps the undo and redo heads of the board that the editor shows. */
object UndoRedoManager {
    var boardUid: String? = null
        private set
    var state: UndoRedoState? = null
        private set

    fun track(board: Board) {
        boardUid = board.boardUid
        state = UndoRedoState(board.undoHead, board.redoHead)
    }
}
