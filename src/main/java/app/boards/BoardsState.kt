/*
 * States a board list can report, where Loaded and Refreshing expose their boards as a read-only
 * view.
 */
package app.boards

sealed class BoardsState {
    object Idle : BoardsState()

    class Loaded(boardsData: ArrayList<BoardData2>) : BoardsState() {
        /**
         * The view is the passed ArrayList itself, so later changes to that list show through.
         */
        val boards: List<BoardData2> = boardsData
    }

    class Updated(val boardLoaded : BoardData2, boardsData: ArrayList<BoardData2>): BoardsState()

    object Empty: BoardsState()

    class Refreshing(boardsData: ArrayList<BoardData2>) : BoardsState() {
        val boards: List<BoardData2> = boardsData
    }
}
