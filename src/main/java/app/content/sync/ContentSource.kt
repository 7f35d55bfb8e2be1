package app.content.sync

import app.boardinfo.BoardFolderInfo
import app.boards.BoardData2
import app.quota.ActionSpec
import app.quota.QuotaStatus
import co.selnenia.blisskeyboard.data.models.content.Board

/**
 * Content loading seam for board and board folder data.
 */
interface ContentSource {
    /**
     * board, pageSpec and actionContext may arrive as null, and each one left out defaults to
     * null.
     */
    suspend fun load(
        actionSpec: ActionSpec,
        board: Board? = null,
        pageSpec: BoardData2? = null,
        actionContext: BoardFolderInfo? = null,
    ): QuotaStatus
}
