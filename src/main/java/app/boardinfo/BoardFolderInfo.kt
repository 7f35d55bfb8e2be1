package app.boardinfo

import co.selnenia.blisskeyboard.data.models.content.BoardAccessPermission
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.data.models.newinfra.NIBoardOptions
import java.util.ArrayList

/**
 * Delivery class for passing board and folder info around
 * @property boardId - The board's ID
 */
data class BoardFolderInfo(
    val ownerId: String,
    val boardUid: String,
    val boardId: String,
    val emoji: String?,
    val title: String?,
    val activated: Boolean,
    val type: String?,
    var folderId: String?,
    val folderItems: ArrayList<FolderItem>,
    var isSelected: Boolean = false,
    var isSharedBoard: Boolean,
    val accessPermission: BoardAccessPermission?,
    var isRoot: Boolean = true,
    val receivedContent: Boolean,
    val boardOptions: NIBoardOptions?,
)
