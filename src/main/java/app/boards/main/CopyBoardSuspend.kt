/*
 * Copies a board to a new random 28-character id, then activates the copy or posts BoardJoinError.
 * The source is addressed as "ownerId-newName", and the copy's id joins the current user id with a
 * key built from newName and the target id.
 */
package app.boards.main

import app.video.CacheKeys

class CopyBoardSuspend(
    private val viewModel: MainViewModel, 
    private val newName: String, 
    private val ownerId: String
) {
    suspend operator fun invoke() {
        viewModel.events.postValue(MainEvent.ShowProgressBar)
        val targetBoardId = CacheKeys.randomString(28)
        val copyName = CacheKeys.buildIdKey(newName, targetBoardId)
        val result: Boolean = viewModel.garveTix.copyBoard(
            "$ownerId-$newName", 
            targetBoardId)

        if (result) {
            val newBoardId = "${viewModel.currentUserId}-$copyName"
            viewModel.handleBoardActivation(newBoardId, true)
        } else {
            viewModel.events.postValue(MainEvent.BoardJoinError)
        }
    }
}
