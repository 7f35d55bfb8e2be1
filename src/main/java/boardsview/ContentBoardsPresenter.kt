package boardsview

import android.view.View
import app.boardinfo.BoardFolderInfo
import app.media.MediaRepository
import app.video.BoardUrlBuilder
import app.video.LinkDetector
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.BoardAccessPermission
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import keyboard.KeyboardActionListener
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import prefs.PrefsRepository

/**
 * The signed-in keyboard: the open folder of the selected board. The title row goes back to the
 * parent folder; actions share the folder link, add an item, open the board in the app or set up
 * missing personal links. A long tap starts a multi-item selection that is shared at once.
 */
class ContentBoardsPresenter(
    layout: View,
    columnWidth: Int,
    private val userParams: HashMap<String, String>,
    private val previewEnabled: Boolean,
    private val mediaRepository: MediaRepository,
    private val shareUtils: BoardUrlBuilder,
    listener: KeyboardActionListener,
    private val prefsRepository: PrefsRepository,
) : KeyGridPresenter(layout, columnWidth, listener) {

    private val scope = MainScope()
    private var boardInfo: BoardFolderInfo? = null
    private var title: String = ""
    private var isSubfolder = false
    private var shortcut: String? = null
    private val selected = ArrayList<FolderItem>()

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
        rows.add(Row.Text(title, if (isSubfolder) ({ listener.itemClicked(FolderItem(type = ContentType.HEADER)) }) else null))
        if (selected.isNotEmpty()) {
            rows.add(Row.Text(context.getString(R.string.keyboard_share_selected, selected.size)) { shareSelection() })
            rows.add(Row.Text(context.getString(R.string.cancel)) { hideShareSelection() })
        } else {
            shortcut?.let { folderShortcut ->
                rows.add(Row.Text(context.getString(R.string.keyboard_share_folder)) {
                    listener.onShareFolderClick(shareUtils.buildUrl(folderShortcut))
                })
            }
            // Links whose placeholders have no personal link of the user's yet.
            val missingLinks = board.folderItems.any { item ->
                val text = item.text
                text != null && LinkDetector.PLACEHOLDER_REGEX.findAll(text)
                    .any { !userParams.containsKey(it.value.trim('{', '}')) }
            }
            if (missingLinks) {
                rows.add(Row.Text(context.getString(R.string.keyboard_personal_links)) { listener.onUserParamsClick() })
            }
            if (!board.isSharedBoard || board.accessPermission == BoardAccessPermission.WRITE) {
                rows.add(Row.Text(context.getString(R.string.keyboard_add_item)) {
                    listener.onAddItemClick(board.ownerId, board.boardId, board.boardUid, board.folderId)
                })
            }
            rows.add(Row.Text(context.getString(R.string.keyboard_open_board)) { listener.onOpenBoardClick() })
        }
        board.folderItems.forEach { item -> rows.add(Row.Key(item, selected.contains(item))) }
        showRows(rows)
    }

    private fun shareSelection() {
        val items = ArrayList(selected)
        val board = boardInfo
        scope.launch {
            listener.shareSelectedItems(board, title, items, shortcut ?: "")
        }
    }

    override fun onKeyClick(item: FolderItem) {
        if (selected.isEmpty()) {
            listener.itemClicked(item)
            return
        }
        if (!selected.remove(item)) selected.add(item)
        render()
    }

    /** Folders and headers are places, not content, so they cannot be selected. */
    override fun onKeyLongClick(item: FolderItem): Boolean {
        if (item.type == ContentType.FOLDER || item.type == ContentType.HEADER) return false
        if (!selected.contains(item)) selected.add(item)
        render()
        return true
    }

    override fun isInSelectionMode(): Boolean = selected.isNotEmpty()

    override fun exitSelectionMode() {
        selected.clear()
        render()
    }

    override fun confirmSelection() {
        exitSelectionMode()
    }

    override fun hideShareSelection() {
        if (selected.isNotEmpty()) {
            exitSelectionMode()
            listener.onShareSelectionClosed()
        }
    }
}
