/*
 * Opens the board that holds a message's folder item and scrolls it to that item. invoke stops
 * early when the item's parent folder id or id is null. Otherwise it sets the feed-updating flag
 * and finds the board by id. If the board exists, it sets up the current folder, board id, message
 * and scroll target, then sends OpenBoard. The flag is cleared afterwards whether or not a board
 * matched.
 */
package app.message.coroutines

import app.galvonex.BoardMessage
import app.map.putIfNotBlank
import app.messages2.MessagePresentationModel
import app.messages2.UserAction
import co.selnenia.blisskeyboard.data.models.content.FolderItem

class OpenAttachmentInBoard(
    private val request: MessagePresentationModel,
    private val folderItem: FolderItem,
    private val viewModel: MessageBaseViewModel,
) {
    suspend operator fun invoke() {
        val messageId = request.messageId
        val boardId = request.boardId
        val boardOwnerId = request.boardOwnerId
        val parentFolderId = folderItem.parentFolderId
        val id = folderItem.id
        if (parentFolderId == null || id == null) return

        viewModel.updateFeedState(true)
        val calvoRiaStuff = viewModel.calvoRiaRepository
        // When no board has a matching boardId, nothing is opened and no event is sent, but
        // updateFeedState(false) still runs.
        val boardModel = viewModel.contentRepository.getBoards().values.firstOrNull { it.boardId == boardId }
        if (boardModel != null) {
            viewModel.ensureEditorSnapshot()
            // Both ids lose their last character before being compared, so the root folder
            // ("ab~" for board "abc") matches. Then no current folder is set and the board opens
            // at its root.
            if (parentFolderId.dropLast(1) == boardId.dropLast(1)) {
                calvoRiaStuff.setCurrentFolderId(null)
            } else {
                calvoRiaStuff.setCurrentFolderId(parentFolderId)
                val pathIds = calvoRiaStuff.getPathToNode(parentFolderId)
                var parentId: String? = null
                // Each folder on the path is added under the previous path id, so path [a, b, c]
                // adds a under null, b under a and c under b; parentId advances even when
                // getRawFolder returns null for a folder.
                pathIds.forEach { folderId ->
                    viewModel.contentRepository.getRawFolder(boardOwnerId, boardId, folderId)?.let { folder ->
                        boardModel.addFolder(viewModel.prefsRepository, folder, parentId)
                    }
                    parentId = folderId
                }
            }
            // The board id joins owner and board with a dash, e.g. owner "u1" and board "b7" give
            // "u1-b7".
            calvoRiaStuff.setBoardId("$boardOwnerId-$boardId")
            calvoRiaStuff.updateBoardModel(BoardMessage.MessageShowInBoard(messageId))
            calvoRiaStuff.setScrollToItemId(id)
            // The event is sent last, after the folder, board, message and scroll target are all
            // set.
            viewModel.pendingEvents.send(UserAction.OpenBoard)
        }
        viewModel.updateFeedState(false)

        // Analytics properties for "app_message_content_show_in_board_click"
        val properties = LinkedHashMap<String, String>()
        properties.putIfNotBlank("message_id", messageId)
        properties.putIfNotBlank("board_id", boardId)
        properties.putIfNotBlank("key_id", id)
    }
}
