package keyboard

import app.boardinfo.BoardFolderInfo
import app.keyboard.state.KeyboardBanner
import co.selnenia.blisskeyboard.data.models.content.FolderItem

/**
 * What the keyboard's board presenters report back to the input method service.
 */
interface KeyboardActionListener {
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
