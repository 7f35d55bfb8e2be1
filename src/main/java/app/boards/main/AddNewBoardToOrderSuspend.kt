/*
 * Upserts a new list made of the given board uids with boardId appended last.
 */
package app.boards.main

class AddNewBoardToOrderSuspend(
private val viewModel: MainViewModel, 
private val boardUids: ArrayList<String>, 
private val boardId: String
) {
suspend operator fun invoke() {
  viewModel.contentRepository.upsertBoards(boardUids + boardId)
  }
}
