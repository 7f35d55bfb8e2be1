package app.pelletra

import android.net.Uri
import app.effects.BoardDetailsData
import app.galvonex.BoardMessage
import app.galvonex.SharedMembers
import app.monetization.BoardAction
import co.selnenia.blisskeyboard.data.models.content.Board
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.Folder
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The board and folder that the board editor and the item editors have open, and the edits of
 * their content (items, folders, titles) written to the board's folders.
 */
interface CalvoRiaRepository {

    /** The open board's uid, owner and board id joined by a dash ("owner-board"). */
    fun getBoardUid(): String?

    fun setBoardId(boardUid: String?)

    /** The open folder; null opens the board's root folder. */
    fun getCurrentFolderId(): String?

    fun setCurrentFolderId(folderId: String?)

    /** The item that the editor scrolls to once when the folder is shown. */
    fun getScrollToItemId(): String?

    fun setScrollToItemId(itemId: String?)

    /** The open board's title, empty when unknown. */
    fun getBoardTitle(): String

    /** Where the board was opened from (the board list, a message, the message feed). */
    fun getBoardModel(): BoardMessage

    fun updateBoardModel(model: BoardMessage)

    fun isSyncEnabled(): Boolean

    fun setSyncEnabled(enabled: Boolean)

    fun setEditable(editable: Boolean)

    fun setKeyboardVisible(visible: Boolean)

    fun setFolderUpdating(updating: Boolean)

    /** True only the first time the editor asks, on this device. */
    fun isFirstOpen(): Boolean

    /** Messages of the open board. */
    fun getMessageCount(): Int

    /** Reloads the open board's boards and folders. */
    fun refresh()

    /** The open board; null until it is loaded. */
    fun getBoardStateFlow(): StateFlow<Board?>

    /** Members of the open board: all of them and the view-only ones. */
    fun sharedMembersFlow(): Flow<SharedMembers>

    /** The open folder, again on each change while [setObservableFolder] runs. */
    fun getCurrentFolderFlow(): Flow<Folder?>

    /** Follows the folder of the open board until the caller is cancelled. */
    suspend fun setObservableFolder(folderId: String, parentFolderId: String?)

    /** Share data (ShareIntentData JSON) of a folder of the open board. */
    suspend fun getFolderPath(folder: Folder): String?

    /** Folder ids from the board's root folder down to the given folder. */
    suspend fun getPathToNode(nodeId: String): List<String>

    /** Adds the item (no id yet) to its folder, or writes an edited one. */
    suspend fun saveFolderItem(folderItem: FolderItem, boardId: String?)

    /** Adds items (text and title of each) of one type to a folder; ids come from batchKey. */
    suspend fun saveFolderItemsBatch(
        boardId: String,
        folderId: String,
        batchKey: String,
        type: ContentType,
        items: List<Map<String, Any?>>,
    )

    /** Writes new values (text, title) into an item of the open folder. */
    suspend fun updateBoardMetadata(itemId: String, updates: Map<String, Any?>)

    /** Uploads a file for an item; the text to store for it, or null when the upload failed. */
    suspend fun uploadContentImage(
        contentUri: Uri,
        contentIndexKey: String?,
        boardId: String?,
        contentType: ContentType,
    ): String?

    suspend fun deleteItem(itemId: String?)

    /** Deletes the items with these ids from the open folder. */
    suspend fun deleteKeys(keys: List<String>)

    /** Moves an item of the open folder before nextKeyId, or to the end when that is null. */
    suspend fun moveKey(keyId: String, nextKeyId: String?)

    /** Records a use (view, send...) of the open board's items. */
    fun logUsage(keyIds: Collection<String>, action: BoardAction)

    /** Share data (ShareIntentData JSON) of an item; null when its file can't be had. */
    suspend fun prepareKeyShare(folderItem: FolderItem): String?

    /** Creates a folder in the open folder. */
    suspend fun addBoard(name: String, description: String, iconName: String, parentFolder: BoardDetailsData?)

    /** Writes the open folder's title and emoji. */
    suspend fun saveKeyboardLayout(title: String, details: BoardDetailsData)

    /** Deletes the open folder and its item in the parent folder. */
    suspend fun deleteFolder()

    suspend fun deleteBoard()

    /** Removes the given member's access to the open board. */
    suspend fun leaveBoard(email: String)
}
