package app.content.repository

import app.boards.BoardData2
import co.selnenia.blisskeyboard.data.models.content.Board
import kotlinx.coroutines.delay

private suspend fun ContentRepositoryImpl.createBoardFolder(
    request: BoardData2,
    names: Pair<String?, String>,
    board: Board,
) {
    // A null first value means there is no folder id to fetch, so nothing is added.
    if (names.first == null) return
    // Fetch the raw folder, then wait briefly before attaching it to the board.
    val rawFolder = getRawFolder(request.boardOwnerId, request.boardId, names.first!!) ?: return
    delay(500)
    board.addFolder(prefsRepository, rawFolder, names.second)
}
