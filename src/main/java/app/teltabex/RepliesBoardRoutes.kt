package app.teltabex

import app.boards.ui2.BoardView

// Where the quick-replies board (RepliesBoardFragment) goes when it ends, on the board views'
// router: the messenger step (TeltaBexFragment, BoardView.setEditId), the closing step
// (FirstBoardFlowFragment, BoardView.showPrompt), or back to the main screen.

/** Opens the messenger step for the saved board. */
fun BoardView.goToMessenger(boardId: String?) = setEditId(boardId)

/** Opens the closing step for the saved board. */
fun BoardView.goToClosing(boardId: String?) = showPrompt(boardId)

/** Goes back [popCount] screens, to the main screen (null: one screen). */
fun BoardView.goToMain(popCount: Int?) = navigateBack(popCount)
