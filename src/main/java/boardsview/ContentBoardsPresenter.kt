/*
 * Keeps the last folder shown and a list of selected items, and render rebuilds every row from
 * them after each change. showFolder stores the folder and clears the selection. Taps and long
 * taps change the selection. The selection bar shows whenever something is selected and shares a
 * copy of the selection on a coroutine.
 */
package boardsview

import android.view.View
import android.view.ViewGroup
import app.boardinfo.BoardFolderInfo
import app.media.MediaRepository
import app.video.BoardUrlBuilder
import app.video.LinkDetector
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.BoardAccessPermission
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.ims.shareselection.KeyboardShareSelectionWidget
import app.banner2.BoardPanel
import app.ime.ImsCallbacks
import kotlinx.coroutines.launch
import prefs.PrefsRepository

/**
 * The signed-in keyboard: the open folder of the selected board. The title row goes back to the
 * parent folder; actions share the folder link, add an item, open the board in the app or set up
 * missing personal links. A long tap starts a multi-item selection, shared from the selection bar.
 */
class ContentBoardsPresenter(
    layout: View,
    columnWidth: Int,
    private val userParams: HashMap<String, String>,
    private val previewEnabled: Boolean,
    private val mediaRepository: MediaRepository,
    private val shareUtils: BoardUrlBuilder,
    callbacks: ImsCallbacks,
    private val prefsRepository: PrefsRepository,
) : BoardPanel(layout, columnWidth, callbacks) {

    /**
     * These are the folder, title, subfolder flag and shortcut from the last showFolder, kept so
     * render can rebuild the rows at any later change; render does nothing while boardInfo is
     * null.
     */
    private var boardInfo: BoardFolderInfo? = null
    private var title: String = ""
    private var isSubfolder = false
    private var shortcut: String? = null
    /**
     * Items in the order they were selected; a non-empty list is what selection mode means, and
     * contains and remove match items by equals.
     */
    private val selected = ArrayList<FolderItem>()
    private val selectionBar = KeyboardShareSelectionWidget(context, null)

    /**
     * The bar is hidden until the first selection, and is added at index 1 so it sits just after
     * the layout's first child.
     */
    init {
        selectionBar.visibility = View.GONE
        selectionBar.onOpenClick = { shareSelection() }
        selectionBar.onCloseClick = { hideShareSelection() }
        (layout as ViewGroup).addView(selectionBar, 1)
    }

    override fun showFolder(boardInfo: BoardFolderInfo, title: String, isSubfolder: Boolean, shortcut: String?) {
        this.boardInfo = boardInfo
        this.title = title
        this.isSubfolder = isSubfolder
        this.shortcut = shortcut
        selected.clear()
        render()
    }

    private fun render() {
        val board = boardInfo ?: return
        val rows = ArrayList<Row>()
        // The title row is tappable only in a subfolder, where it reports a bare HEADER item
        // through itemClicked.
        rows.add(Row.Text(title, if (isSubfolder) ({ callbacks.itemClicked(FolderItem(type = ContentType.HEADER)) }) else null))
        selectionBar.visibility = if (selected.isEmpty()) View.GONE else View.VISIBLE
        selectionBar.setSharesCount(selected.size)
        // The share, personal-links, add and open rows are left out during selection, so the list
        // then holds only the title and the keys.
        if (selected.isEmpty()) {
            shortcut?.let { folderShortcut ->
                rows.add(Row.Text(context.getString(R.string.keyboard_share_folder)) {
                    callbacks.onShareFolderClick(shareUtils.buildUrl(folderShortcut))
                })
            }
            // Links whose placeholders have no personal link of the user's yet.
            val missingLinks = board.folderItems.any { item ->
                val text = item.text
                // Example: text "Hi {name}" with no "name" in userParams matches "{name}", which
                // is trimmed to "name" and not found, so the personal links row is added.
                text != null && LinkDetector.PLACEHOLDER_REGEX.findAll(text)
                    .any { !userParams.containsKey(it.value.trim('{', '}')) }
            }
            if (missingLinks) {
                rows.add(Row.Text(context.getString(R.string.keyboard_personal_links)) { callbacks.onUserParamsClick() })
            }
            // Own boards always allow adding; shared boards allow it only with WRITE permission.
            if (!board.isSharedBoard || board.accessPermission == BoardAccessPermission.WRITE) {
                rows.add(Row.Text(context.getString(R.string.keyboard_add_item)) {
                    callbacks.onAddItemClick(board.ownerId, board.boardId, board.boardUid, board.folderId)
                })
            }
            rows.add(Row.Text(context.getString(R.string.keyboard_open_board)) { callbacks.onOpenBoardClick() })
        }
        board.folderItems.forEach { item -> rows.add(Row.Key(item, selected.contains(item))) }
        openFolder(board, rows)
    }

    private fun shareSelection() {
        selectionBar.setLoading(true)
        // A copy, so taps that change the selection after this do not alter the list being shared.
        val items = ArrayList(selected)
        val board = boardInfo
        // The bar stays in its loading state until exitSelectionMode resets it.
        scope.launch {
            callbacks.shareSelectedItems(board, title, items, shortcut ?: "")
        }
    }

    override fun onKeyClick(item: FolderItem) {
        // Outside selection mode a tap acts normally; inside it, a tap toggles the item, and
        // folders and headers are ignored.
        if (selected.isEmpty()) {
            callbacks.itemClicked(item)
            return
        }
        if (item.type == ContentType.FOLDER || item.type == ContentType.HEADER) return
        // remove returns false when the item was absent, so the same line adds it, which makes the
        // tap a toggle.
        if (!selected.remove(item)) selected.add(item)
        render()
    }

    /** Folders and headers are places, not content, so they cannot be selected. */
    override fun onKeyLongClick(item: FolderItem): Boolean {
        if (item.type == ContentType.FOLDER || item.type == ContentType.HEADER) return false
        // A long tap on an item that is already selected keeps it selected and still consumes the
        // gesture.
        if (!selected.contains(item)) selected.add(item)
        render()
        return true
    }

    override fun isInSelectionMode(): Boolean = selected.isNotEmpty()

    override fun exitSelectionMode() {
        selected.clear()
        selectionBar.setLoading(false)
        render()
    }

    override fun confirmSelection() {
        exitSelectionMode()
    }

    override fun hideShareSelection() {
        // onShareSelectionClosed is reported only when a selection was open; with none, closing
        // does nothing.
        if (selected.isNotEmpty()) {
            exitSelectionMode()
            callbacks.onShareSelectionClosed()
        }
    }
}
