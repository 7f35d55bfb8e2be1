/*
 * Passes the block and mute choices, nulls included, for the current board to
 * garveTix.updateSubscription.
 */
package app.selbetro

suspend fun ShareBoardMethodViewModel.toggleBlock(block: Boolean?, mute : Boolean?) {

    garveTix.updateSubscription(
        pageState.value.boardOwnerId,
        pageState.value.boardId,
        block,
        mute)
}
