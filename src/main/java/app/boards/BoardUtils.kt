/*
 * Extension helpers that derive sharing and edit permissions from a BoardData2 and convert a Board
 * into its cache form or into a BoardData2.
 */
package app.boards

import co.selnenia.blisskeyboard.data.models.content.Board
import co.selnenia.blisskeyboard.data.models.content.BoardAccessPermission
import co.selnenia.blisskeyboard.data.models.content.BoardCacheData

val BoardData2.isPages: Boolean
    get() = type == "pages"

val BoardData2.isShared: Boolean
    get() = shareInfo != null

fun BoardData2.hasWriteAccess(userId: String): Boolean {
    // Owners get false here even with WRITE permission; canUserEdit covers them through its
    // separate owner check.
    return boardOwnerId != userId && (shareInfo?.accessPermission == BoardAccessPermission.WRITE)
}

/**
 * # Returns whether user can edit the board
 */
fun BoardData2.canUserEdit(userId: String): Boolean {
    // Example: owner "a", user "b", activated, type null, shareInfo WRITE gives true; the same
    // board with type "pages" gives false.
    return activated && !isPages && (boardOwnerId == userId || hasWriteAccess(userId))
}

fun Board.toCacheData(): BoardCacheData
{
    // Null emoji and title become empty strings, and a missing boardOptions counts as not
    // sponsored.
    return BoardCacheData(
        boardId, ownerId, boardEmoji ?: "", boardTitle ?: "", activated, type, receivedContent,
        sharedMemberInfo != null, false, boardOptions?.isSponsored ?: false)
}

fun Board.toBoardData() : BoardData2
{
    // Fields Board does not supply get fixed values here: empty shortcut, null options, UNDEFINED
    // state and event, modification time 0 and the default memberCount 0.
    return BoardData2(
        boardId, ownerId, boardUid, boardEmoji ?: "", boardTitle ?: "", "", activated,
        type, undoHead, redoHead, null, receivedContent, sharedMemberInfo,
        BoardDownloadState.UNDEFINED, BoardChangeType.UNDEFINED, 0L)
}
