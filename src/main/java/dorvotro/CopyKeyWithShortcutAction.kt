/*
 * Copies the selected folder items through garveTix.createBoard with a fresh 28-character random
 * string. It then logs a ContentCopyEvent and calls showToastAndDismiss.
 */
package dorvotro

import app.analytics2.ContentCopyEvent
import app.video.CacheKeys
import analytics2.AnalyticsHelper
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem

suspend fun copyKeyWithShortcut(
    viewModel: InsertContentViewModel,
    folderItems: List<FolderItem>,
    folderName: String?,
    isWebTab: Boolean
) {
    // If the board or folder is missing, the function returns without copying, logging or showing
    // a toast.
    val ownerId = viewModel.board?.ownerId ?: return
    val sourceBoardId = viewModel.board?.boardId ?: return
    val sourceFolderId = viewModel.folder?.id ?: return
    // Items with a null id are dropped here, but itemsCount below still counts every item passed
    // in.
    val copiedIds = folderItems.mapNotNull { it.id }
    // A null folderName becomes an empty string for the copy call only; the analytics linkShortcut
    // keeps the raw value, which may be null.
    val resolvedFolderName = folderName ?: ""
    val randomText = CacheKeys.randomString(28)
    viewModel.garveTix.createBoard(
        ownerId,
        sourceBoardId,
        sourceFolderId,
        copiedIds,
        resolvedFolderName,
        randomText
    )
    val contentTypeName =
        if (isWebTab) ContentType.PAGE.typeName else ContentType.FOLDER.typeName
    viewModel.board?.let { board ->
        val source = if (isWebTab) "web_page" else "received_board"
        AnalyticsHelper.logAnalyticsEvent(
            ContentCopyEvent(
                contentType = contentTypeName,
                boardUid = viewModel.currentUserId,
                boardId = board.boardId,
                itemsCount = folderItems.size,
                source = source,
                linkShortcut = folderName,
                includeActiveBoard = contentTypeName == ContentType.SELECTION.typeName,
                activeBoard = board.activated
            ),
            false
        )
    }
    viewModel.showToastAndDismiss()
}
