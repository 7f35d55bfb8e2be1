/*
 * Builds a board record from the selected folder info and asks the content repository to load it.
 */
package app.ime

import app.boardinfo.BoardFolderInfo
import app.boards.BoardChangeType
import app.boards.BoardData2
import app.boards.BoardDownloadState

import co.selnenia.blisskeyboard.ims.BoardsInputMethodService

class SelectContentCoroutine(
    private val service: BoardsInputMethodService,
    val content: BoardFolderInfo
) {

    suspend fun run() {
        val contentRepository = service.contentRepository
        // A missing emoji or title becomes an empty string; the record starts in the loading
        // state, marked as added and stamped with the current time.
        val boardData = BoardData2(
            content.boardId,
            content.ownerId,
            content.boardUid,
            content.emoji ?: "",
            content.title ?: "",
            "",
            content.activated,
            content.type,
            null,
            null,
            null,
            false,
            null,
            BoardDownloadState.LOADING_NOW,
            BoardChangeType.BOARD_ADDED,
            System.currentTimeMillis(),
        )
        contentRepository.loadBoard(boardData, true)
    }
}
