package app.ime

import app.boardinfo.BoardFolderInfo
import app.keyboard.state.KeyboardBanner
import co.selnenia.blisskeyboard.data.models.content.FolderItem

/**
 * Callbacks from the keyboard UI (the board panel and its banner, blocker and selection) to the
 * input method service. shareSelectedItems suspends until the selection is shared.
 */
interface ImsCallbacks {
    fun itemClicked(folderItem: FolderItem)

    fun onShareSelectionClosed()

    fun onCreateBoardClick()

    fun onOpenBoardClick()

    suspend fun shareSelectedItems(
        boardInfo: BoardFolderInfo?,
        text: String?,
        items: ArrayList<FolderItem>,
        linkShortcut: String
    )

    fun onBannerClick(banner: KeyboardBanner)

    fun onOpenStoreClick()

    fun onUserParamsClick()

    fun onShareFolderClick(shortcut: String)

    fun onAddItemClick(ownerId: String?, boardId: String?, boardUid: String?, folderId: String?)
}
