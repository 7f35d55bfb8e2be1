package app.boards.destination

import co.selnenia.blisskeyboard.data.models.loadfolders.BoardData

/** Whether the selection panel of the shared-folder screen is hidden, offered, or selecting. */
enum class PanelVisibility { HIDDEN, SHOWN, ACTIVE }

/** The screen's header shows the selection panel's state. */
typealias HeaderState = PanelVisibility

/** What a share link opened: a folder, a page, or a page reached by its key. */
enum class FolderType2 { SHARED_FOLDER, SHARED_PAGE, PAGE_KEY }

/** The shown folder: its emoji (name), its title and its items with their selection states. */
data class FolderToDisplay(
    @JvmField val name: String = "",
    @JvmField val title: String = "",
    @JvmField val items: List<app.content.adapter.FolderItemState> = emptyList(),
)

/** A navigation the screen runs once and then clears. */
sealed class ShareFolderEvent {
    data class JoinBoard(val key: String) : ShareFolderEvent()

    data class CopyBoard(val ownerId: String, val boardId: String) : ShareFolderEvent()

    /** Shows the "copied" message. */
    open class Message : ShareFolderEvent()

    /** The selected items (or the page) were copied into the board the destination picker chose. */
    class Completed : Message()

    /** Opens an item; images carry the Uri of their downloaded file, other items Uri.EMPTY. */
    data class Item(
        val item: co.selnenia.blisskeyboard.data.models.content.FolderItem,
        val uri: android.net.Uri,
        val ownerId: String?,
        val isPublic: Boolean,
    ) : ShareFolderEvent()
}

data class ShareFolderNativeUiState(
    @JvmField val loading: Boolean = true,
    @JvmField val folderType: FolderType2 = FolderType2.SHARED_FOLDER,
    @JvmField val folderToDisplay: FolderToDisplay = FolderToDisplay(),
    @JvmField val selectionState: PanelVisibility = PanelVisibility.HIDDEN,
    @JvmField val showBackButton: Boolean = false,
    @JvmField val joinBoardData: BoardData? = null,
    @JvmField val isJoinBoardAllowed: Boolean = false,
    @JvmField val isCopyAllowed: Boolean = false,
    @JvmField val isPrivate: Boolean = false,
    @JvmField val isCopyActionBlocked: Boolean = false,
    @JvmField val isSubscribed: Boolean = false,
    @JvmField val oneTimeEvent: ShareFolderEvent? = null,
    /** The folder or page behind the link could not be loaded. */
    @JvmField val isError: Boolean = false,
) {
    val folder: FolderToDisplay get() = folderToDisplay
    val headerState: HeaderState get() = selectionState
    val showActions: Boolean get() = selectionState != PanelVisibility.HIDDEN
    val boardData: BoardData? get() = joinBoardData
    val isJoinAvailable: Boolean get() = isJoinBoardAllowed
    val isCopyAvailable: Boolean get() = isCopyAllowed

    /** A signed-in user may add the page or the selected items to one of their boards. */
    val isAddAvailable: Boolean get() = isPrivate
}
