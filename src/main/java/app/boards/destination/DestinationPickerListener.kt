/*
 * Copies the current page, or the selected items, into the destination that a picker returns. The
 * copy runs only when the result bundle carries an owner id, a board id and a folder id. A
 * coroutine on the view model's scope shows loading and hides the panel. It then gathers the item
 * ids, logs a ContentCopyEvent and passes everything to createBoard on viewModel.garveTix. Finally
 * it resets the selections and posts a Completed event.
 */
package app.boards.destination

import android.os.Bundle
import analytics2.AnalyticsHelper
import androidx.lifecycle.viewModelScope
import app.analytics2.ContentCopyEvent
import app.boards.destination.ShareFolderEvent as OneTimeEvent
import app.content.adapter.SelectionState
import app.video.CacheKeys
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderType
import kotlinx.coroutines.launch

class DestinationPickerListener(private val fragment: BoardDestinationFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        val viewModel = fragment.viewModel
        val destinationFolder = result.getString(
            "destinationPickerOwnerIdKey"
        )
        val boardId = result.getString("destinationPickerBoardIdKey")

        val folderId = result.getString("destinationPickerFolderIdKey")
        // All three strings must be present. If any key is absent, nothing is logged and no state
        // changes.
        if (destinationFolder != null && boardId != null && folderId != null) {
            viewModel.viewModelScope.launch {
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    loading = true,
                    selectionState = PanelVisibility.HIDDEN
                )
                val requestId = CacheKeys.randomString(28)
                val typeName: String
                // A page is copied as a whole, as one id: the current folder's id, or an empty
                // string when there is no current folder. This branch also catches a current
                // folder typed PAGE when isPage is false.
                val ids = if (viewModel.isPage || viewModel.currentFolder?.folderType == FolderType.PAGE) {
                    typeName = ContentType.PAGE.typeName
                    listOf(
                        viewModel.currentFolder?.id ?: ""
                    )
                } else {
                    val items = viewModel.uiState.value.folderToDisplay.items
                        .filter { it.folderItem.id != null && it.state == SelectionState.SELECTED }
                        .map { it.folderItem }
                    // A single selected item keeps its own type name; for example, one selected
                    // image logs the image type. Zero items, or two or more, log SELECTION.
                    typeName = (if (items.size == 1) items.first().type else ContentType.SELECTION).typeName
                    items.map {
                        // The filter above keeps only items with a non-null id, so this !! does
                        // not throw.
                        it.id!!
                    }
                }
                // The source label follows isPage alone, so a PAGE-typed folder with isPage false
                // logs web_folder together with the PAGE type name.
                AnalyticsHelper.logAnalyticsEvent(
                    ContentCopyEvent(
                        typeName,
                        viewModel.firebaseAuth.currentUser?.uid,
                        boardId, ids.size,
                        if (viewModel.isPage) {
                            "web_page"
                        } else {
                            "web_folder"
                        },
                        viewModel.currentFolder?.shortcut,
                        typeName == ContentType.SELECTION.typeName,
                        false
                    ),
                    false
                )
                viewModel.garveTix.createBoard(
                    destinationFolder,
                    boardId,
                    folderId,
                    ids,
                    viewModel.getFullShortcut(),
                    requestId
                )
                viewModel.selectedFolders.forEach {
                    it.state = SelectionState.NORMAL
                }
                // This reads uiState again after createBoard returns, so fields changed in the
                // meantime are kept. The panel returns to SHOWN for folders and stays HIDDEN for
                // pages.
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    loading = false,
                    selectionState = if (viewModel.isPage) {
                        PanelVisibility.HIDDEN
                    } else {
                        PanelVisibility.SHOWN
                    },
                    oneTimeEvent = OneTimeEvent.Completed()
                )
            }
        }
    }
}
