package boardsview

import android.view.View
import app.boardinfo.BoardFolderInfo
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import app.banner2.BoardPanel
import app.ime.ImsCallbacks

/**
 * The keyboard during activation: the keys of the demo board, each tap reported to the service,
 * with no folder actions and no selection.
 */
class ActivationBoardsPresenter(
    layout: View,
    columnWidth: Int,
    callbacks: ImsCallbacks,
) : BoardPanel(layout, columnWidth, callbacks) {

    override fun showFolder(boardInfo: BoardFolderInfo, title: String, isSubfolder: Boolean, shortcut: String?) {
        val rows = ArrayList<Row>()
        rows.add(Row.Text(title, null))
        boardInfo.folderItems.forEach { rows.add(Row.Key(it, false)) }
        openFolder(boardInfo, rows)
    }

    override fun onKeyClick(item: FolderItem) {
        callbacks.itemClicked(item)
    }
}
