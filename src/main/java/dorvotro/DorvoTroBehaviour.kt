package dorvotro

import android.os.Parcelable
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import kotlinx.parcelize.Parcelize

/**
 * What the insert-content sheet (InsertContentFragment) is opened for. Its host sets one before
 * showing the sheet, and the sheet reads it back through ContentBehaviourHost.
 */
sealed class DorvoTroBehaviour {

    /** Pick items to insert into the board that is open. */
    object Regular : DorvoTroBehaviour()

    /** Pick items to insert at [position] of the board [boardUid], which already holds [items]. */
    data class Positioned(
        val position: Int,
        val boardUid: String,
        val items: ArrayList<FolderItem>,
    ) : DorvoTroBehaviour()

    /** Browse boards; items can be picked only when [enabled]. */
    data class Simple(val enabled: Boolean) : DorvoTroBehaviour()

    /**
     * Pick the destination that [items] are copied or moved to ([action]), from the folder
     * [folderId] of the board "[sourceId]-[targetId]" (its owner and its id), as the item screens
     * hand them to the router with the share [shortcut]. The only behaviour kept across recreation.
     */
    @Parcelize
    data class Transfer(
        val items: List<FolderItem>,
        val action: FolderAction,
        val sourceId: String?,
        val targetId: String?,
        val folderId: String?,
        val shortcut: String?,
    ) : DorvoTroBehaviour(), Parcelable

    /** Pick items of the boards to insert into a page; [onContentSelected] gets them (the page editor's insert content). */
    class InsertContent(val onContentSelected: (List<InsertContentItemBundle>) -> Unit) : DorvoTroBehaviour()

    /** Pick up to [limit] items to attach; deleting an item takes it out of the selection. */
    data class Selection(val limit: Int) : DorvoTroBehaviour()

    /** Pick the folder that content is moved to. */
    object Move : DorvoTroBehaviour()

    /** Pick the destination that a folder is copied to. */
    object Folder : DorvoTroBehaviour()

    /** Pick the folder that a web board page is exported to. */
    object Web : DorvoTroBehaviour()

    /** Pick the folder that [items] of the board [boardId] are copied or moved to ([type]). */
    data class Page(val type: Type, val boardId: String?, val items: List<FolderItem>) : DorvoTroBehaviour()

    /**
     * Do [action] (copy, move or view) with [items] at the board [key] of [owner], folder
     * [folderId]; [shortcut] is the share shortcut the items were opened with (VideoPlayerActivity).
     */
    data class CopyKeys(
        val items: Set<FolderItem>,
        val action: FolderAction,
        val key: String?,
        val owner: String?,
        val folderId: String?,
        val shortcut: String?,
    ) : DorvoTroBehaviour()

    /** Where a Page's items come from, or MOVE when they are moved. */
    enum class Type { BOARD, MY_BOARD, SHARED_BOARD, WEB, PAGE, MOVE }

    /** What a board or folder picker does with the item it was opened for. */
    enum class FolderAction {
        VIEW_ONLY_KEY,
        VIEW_ONLY_KEY_WITH_SHORTCUT,
        VIEW_ONLY_PAGE_WITH_SHORTCUT,
        VIEW_PAGE_WITH_SHORTCUT_QUICK_CONFIGURE,
        COPY_KEY,
        MOVE_KEY,
        MOVE_PAGE,
    }
}
