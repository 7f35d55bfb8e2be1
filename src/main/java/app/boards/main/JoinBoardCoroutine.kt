/*
 * Joins a board by its shortcut uid after showing the progress bar. A null join result posts a
 * join error and stops; otherwise it waits for the returned board to activate.
 */
package app.boards.main

class JoinBoardCoroutine (
    private val viewModel: MainViewModel,
    private val boardUid: String
) {

    suspend operator fun invoke() {
        with(viewModel) {
            events.postValue(MainEvent.ShowProgressBar)

            val boardData = garveTix.joinBoardWithShortcut(boardUid)
            if (boardData == null){
                events.postValue(MainEvent.BoardJoinError)
                return
            }

            waitForBoardActivation(
                boardUid = boardData.boardUid(),
                errorOnWrongSubId = false
            )
        }
    }

}
