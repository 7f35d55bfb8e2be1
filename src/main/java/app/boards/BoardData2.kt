/*
 * Holds one board's identity, display fields, undo and redo heads, options, sharing info, download
 * state and its latest change event and time. Only shareInfo, modificationEvent and
 * modificationTime are var, so those can be updated in place while the other fields need copy().
 */
package app.boards

import co.selnenia.blisskeyboard.data.models.content.SharedMemberInfo
import co.selnenia.blisskeyboard.data.models.newinfra.NIBoardOptions
import co.selnenia.blisskeyboard.data.models.newinfra.NiUndoRedoHead

/**
 * Being a data class, equals, hashCode and copy cover every constructor field, including the three
 * var ones, so changing them in place changes the hash of an instance already kept in a hash-based
 * collection.
 */
data class BoardData2(
    val boardId: String,
    val boardOwnerId: String,
    val boardUid: String,
    val boardEmoji: String,
    val boardTitle: String,
    val shortcut: String,
    val activated: Boolean,
    val type: String? = null,
    val undoHead: NiUndoRedoHead?,
    val redoHead: NiUndoRedoHead?,
    val boardOptions: NIBoardOptions?,
    val receivedContent: Boolean,
    var shareInfo: SharedMemberInfo?,
    val loadingStatus: BoardDownloadState,
    var modificationEvent: BoardChangeType,
    var modificationTime: Long,
    val memberCount: Int = 0
)
{
    /**
     * Prints under the name BoardData rather than BoardData2, listing every constructor field in
     * order.
     */
    override fun toString(): String {
        return "BoardData(boardId=$boardId, boardOwnerId=$boardOwnerId, boardUid=$boardUid, boardEmoji=$boardEmoji, " +
                "boardTitle=$boardTitle, shortcut=$shortcut, activated=$activated, type=$type, undoHead=$undoHead, redoHead=$redoHead, " +
                "boardOptions=$boardOptions, receivedContent=$receivedContent, shareInfo=$shareInfo, loadingStatus=$loadingStatus, " +
                "modificationEvent=$modificationEvent, modificationTime=$modificationTime, memberCount=$memberCount)"
    }
}
