/*
 * Writes the link-join setting for the board in the current page state through userRepository.
 */
package app.selbetro

suspend fun ShareBoardMethodViewModel.allowToJoinToggle(allowToJoin : Boolean) {
    val boardOwnerId = pageState.value.boardOwnerId
    val boardId = pageState.value.boardId
    // The update is skipped while either the owner id or the board id is still null in page state.
    if (boardOwnerId != null && boardId != null) {
        userRepository.setJoinBoardViaLink(
            boardOwnerId,
            boardId,
            allowToJoin
        )
    }
}
