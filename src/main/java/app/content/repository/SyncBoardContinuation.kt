/*
 * Predicate matching any board whose boardUid equals the given name.
 */
package app.content.repository

import app.boards.BoardData2

class SyncBoardContinuation(
    private val name: String,
) : (BoardData2) -> Boolean {
    override fun invoke(it: BoardData2): Boolean = it.boardUid == name
}
