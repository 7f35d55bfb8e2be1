/*
 * Sends the selected items, the destination folder id, and the new folder's name, emoji and
 * description to garveTix.deleteBoard. When isCompliantFlag is set, it first refreshes the board
 * folder.
 */
package dorvotro

import co.selnenia.blisskeyboard.data.models.content.FolderItem

suspend fun copyKeysToFolder(
    isCompliantFlag: Boolean,
    viewModel: InsertContentViewModel,
    folderItems: List<FolderItem>,
    folderName: String,
    folderEmoji: String,
    folderDescription: String,
    selectedDestinationFolderId: String,
) {
    if (isCompliantFlag) {
        viewModel.refreshBoardFolder()
    }
    // There is no early return here, so board and folder values are passed on even when null.
    val ownerId = viewModel.board?.ownerId
    val sourceBoardId = viewModel.board?.boardId
    val sourceFolderId = viewModel.folder?.id
    // Every item must have a non-null id; a null id throws before anything is sent.
    val itemIds = folderItems.map { it.id!! }
    val canCopyToPages = viewModel.isPagesBoard()
    viewModel.garveTix.deleteBoard(
        ownerId,
        sourceBoardId,
        sourceFolderId,
        itemIds,
        folderName,
        folderEmoji,
        folderDescription,
        selectedDestinationFolderId,
        canCopyToPages
    )
}
