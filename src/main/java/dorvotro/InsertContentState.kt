/*
 * Models the screen's possible states as a closed hierarchy, so a when over InsertContentState can
 * cover every case. States without a payload are data objects, compared by type. Only BoardPicked
 * and AttachContent are data classes with value equality; the other payload classes compare by
 * reference.
 */
package dorvotro

import app.content.adapter.FolderItemState
import co.selnenia.blisskeyboard.data.models.content.FolderItem

sealed class InsertContentState {
    data object Loading : InsertContentState()
    /**
     * count is stored separately and is not derived from content's size.
     */
    class ContentWithCount(
        val count: Int,
        val content: ArrayList<FolderItemState>
    ) : InsertContentState()
    class ContentLoaded(val content: ArrayList<InsertContentItemBundle>) : InsertContentState()
    /**
     * item and position can be null, so a consumer must handle a selection change with no specific
     * item.
     */
    class ItemSelected(
        val item: FolderItemState?,
        val position: Int?,
        val isSelected: Boolean
    ) : InsertContentState()
    data object DismissDialog : InsertContentState()
    class FolderPrompt(
        val folderName: String,
        val canEdit: Boolean,
        val canDelete: Boolean,
        val isSelected: Boolean
    ) : InsertContentState()
    /**
     * Here count is nullable, unlike in ContentWithCount.
     */
    class FolderContent(
        val folderName: String,
        val content: ArrayList<FolderItemState>,
        val count: Int?,
        val isEditing: Boolean,
        val isAllSelected: Boolean,
        val canMove: Boolean,
        val canCopy: Boolean,
        // Accepted by the constructor but not stored.
        ignoredFlag: Boolean
    ) : InsertContentState()
    /**
     * Any of the three shortcut fields may be null.
     */
    class FolderSaved(
        val shortcutKey: String?,
        val shortcutValue: String?,
        val shortcutLabel: String?
    ) : InsertContentState()
    data object Error : InsertContentState()
    data object NoInternet : InsertContentState()
    data object DestinationPickerContentMoveSuccess : InsertContentState()
    data object DestinationPickerContentCopySuccess : InsertContentState()
    data object DestinationPickerAddSuccess : InsertContentState()
    data object ShowBoardsList : InsertContentState()
    data object BoardsLoadSuccess : InsertContentState()
    class PageFolderContent(
        val pageName: String,
        val folderContent: ArrayList<FolderItem>
    ) : InsertContentState()
    /**
     * Every field is nullable, and two picks with equal fields compare equal.
     */
    data class BoardPicked(
        val boardOwnerId: String?,
        val boardId: String?,
        val boardEmoji: String?,
        val boardTitle: String?
    ) : InsertContentState()
    data class AttachContent(val selectedContent: List<FolderItem>) : InsertContentState()
    data object Clear : InsertContentState()
}
