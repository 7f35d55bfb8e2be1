package app.boards.destination

import android.net.Uri
import android.os.Bundle
import android.webkit.CookieManager
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.boards.ui2.BoardView
import app.data.user.UserRepository
import app.galvonex.BoardMessage
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.data.repository.user.model.User
import dorvotro.InsertContentFragment

/** Whether this device has a WebView to show pages with (without one, the WebView classes throw). */
fun isWebViewAvailable(): Boolean = runCatching { CookieManager.getInstance() }.isSuccess

/** Shown in place of a page that the web preview failed to load. */
@Composable
fun WebPreviewError() {
    Text(stringResource(R.string.web_preview_error), Modifier.fillMaxWidth().padding(24.dp), textAlign = TextAlign.Center)
}

/** The signed-in user, or null. */
fun UserRepository.currentUser(): User? = user

// The shared-folder screen opens an item through its router's viewer screens; the item is shown to
// view only, with the link it was reached from (ownerId) to share it again.

fun BoardView.openText(item: FolderItem, viewOnly: Boolean, ownerId: String?, isPublic: Boolean, isCopyActionBlocked: Boolean) =
    editFolder(item, viewOnly, ownerId, isPublic, isCopyActionBlocked, BoardMessage.Board)

fun BoardView.openLink(item: FolderItem, viewOnly: Boolean, canShare: Boolean, ownerId: String?, isPublic: Boolean, isCopyActionBlocked: Boolean) =
    openContentPicker(item, viewOnly, canShare, ownerId, isPublic, isCopyActionBlocked, BoardMessage.Board)

fun BoardView.openVoice(item: FolderItem, viewOnly: Boolean, canShare: Boolean, ownerId: String?, isPublic: Boolean, isCopyActionBlocked: Boolean) =
    openFolderItem(item, viewOnly, canShare, ownerId, isPublic, isCopyActionBlocked, BoardMessage.Board)

// The shared folder names no showMenu for a PDF, so the screen keeps its menu (the router's default),
// where its "copy to my boards" button stands.
fun BoardView.openPdf(item: FolderItem, viewOnly: Boolean, canShare: Boolean, ownerId: String?, isPublic: Boolean, isCopyActionBlocked: Boolean) =
    addItem(BoardMessage.Board, item, ownerId, viewOnly, canShare, isPublic, true, isCopyActionBlocked, false)

fun BoardView.openVideo(item: FolderItem, viewOnly: Boolean, canShare: Boolean, ownerId: String?, isPublic: Boolean, isCopyActionBlocked: Boolean) =
    insertItem(BoardMessage.Board, item, ownerId, viewOnly, canShare, false, false, isPublic, isCopyActionBlocked)

fun BoardView.openImage(uri: Uri, item: FolderItem, viewOnly: Boolean, canShare: Boolean, ownerId: String?, isPublic: Boolean, isCopyActionBlocked: Boolean) =
    attachImage(uri, item, viewOnly, canShare, null, false, ownerId, isPublic, isCopyActionBlocked, false, BoardMessage.Board)

/**
 * Opens the destination picker (the insert-content sheet, as this screen's child so it reads this
 * screen's behaviour); the board and folder it returns get the selected items or the page.
 */
fun BoardDestinationFragment.openDestinationPicker() {
    val manager = childFragmentManager
    manager.setFragmentResultListener("destinationPickerResult", viewLifecycleOwner) { key: String, result: Bundle ->
        DestinationPickerListener(this)(key, result)
    }
    if (manager.findFragmentByTag("InsertContentBottomSheet") != null) return
    val sheet = InsertContentFragment()
    sheet.arguments = Bundle().apply {
        putInt("STYLE_ARG", R.style.BottomSheetDialogTheme)
        putInt("INITIAL_STATE_ARG", 3)
        putBoolean("DRAGGABLE_ARG", false)
    }
    sheet.isCancelable = true
    sheet.show(manager, "InsertContentBottomSheet")
}
