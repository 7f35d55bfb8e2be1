package boardsview

import app.boardinfo.BoardFolderInfo
import app.keyboard.state.KeyboardBanner
import app.keyboard.state.KeyboardBlocker

/**
 * Shows the keyboard's content: the keys of the open folder, the loading, signed-out and no-boards
 * states, the banner and the share-limit blockers, and the multi-select share.
 */
interface BoardsPresenter {
    fun showLoading()

    /** The boards stopped loading; the loading bar goes away. */
    fun hidePanel()

    fun showSignedOut()

    fun showNoBoards()

    /** Shows the folder's keys; isSubfolder makes the title a way back to the parent folder. */
    fun showFolder(boardInfo: BoardFolderInfo, title: String, isSubfolder: Boolean, shortcut: String?)

    fun setBanner(banner: KeyboardBanner?)

    fun setBlocker(blocker: KeyboardBlocker?)

    /** With boards, the slide menu sits beside the banner, which then starts further in. */
    fun setBannerExtraStartMargin(extraMargin: Boolean)

    fun isInSelectionMode(): Boolean

    fun exitSelectionMode()

    /** The selected items were shared, so the selection ends. */
    fun confirmSelection()

    fun hideShareSelection()
}
