package dorvotro

import kotlinx.coroutines.delay

/**
 * Turns a pending move action or the saved folder history into the board and folder to show once
 * boards have loaded.
 */
suspend fun InsertContentViewModel.openDirectoryOnLoad() {
    shouldForceOpen = true
    uiState.value = InsertContentState.BoardsLoadSuccess
    // Copied into a local so the smart cast to Transfer holds for the property value.
    val enumAction = dorvoTroBehaviour
    if (enumAction is DorvoTroBehaviour.Transfer &&
        enumAction.action == DorvoTroBehaviour.FolderAction.MOVE_KEY
    ) {
        uiState.value = InsertContentState.Loading
        delay(300)
        // The board key is built as "sourceId-targetId", e.g. "12-34".
        onBoardClick("${enumAction.sourceId}-${enumAction.targetId}")
        // A null folderId opens only the board.
        enumAction.folderId?.also { openFolder(null, it) }
        return
    }
    val folderIdHistory = folderIdHistory
    if (!shouldForceOpen || folderIdHistory.isNullOrEmpty()) return
    uiState.value = InsertContentState.Loading
    delay(300)
    // The first history entry is the board, the last one the folder to reopen
    val iterator = folderIdHistory.iterator()
    onBoardClick(iterator.next())
    if (iterator.hasNext()) openFolder(null, folderIdHistory.last())
}
