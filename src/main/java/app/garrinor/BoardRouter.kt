package app.garrinor

import android.net.Uri
import app.boards.ui2.BoardView
import app.boards.ui2.IgnoreResult
import app.galvonex.BoardMessage
import app.pages.CreatingMode
import app.pages.PageType
import app.ui.uploadvideo.UploadMode
import app.video.VideoFileInfo
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.data.models.newinfra.NIBoardOptions

/*
 * The board screen's navigation (FolderFragment's router) on the board host's router, BoardView:
 * each call opens the screen BoardView names for it, from the board editor (BoardMessage.Board).
 */

fun BoardView.goBack(popCount: Int?) = navigateBack(popCount)

/** A page of the board: new when [folderId] is null. */
fun BoardView.openBoard(
    boardUid: String?,
    folderId: String?,
    parentFolderId: String?,
    isBoardActive: Boolean,
    isViewOnly: Boolean,
    entryPoint: PageType,
    copyBlocked: Boolean = false,
    isFormsAllowed: Boolean,
    isCheckoutAllowed: Boolean,
) = createBoard(
    boardUid, folderId, parentFolderId, isBoardActive, isViewOnly, entryPoint, CreatingMode.NONE, copyBlocked,
    isFormsAllowed, isCheckoutAllowed, null, null, BoardMessage.Board
)

/** The page templates of the board, for a page in [parentFolderId]. */
fun BoardView.openFolder(
    boardUid: String?,
    parentFolderId: String?,
    isFormsAllowed: Boolean,
    isCheckoutAllowed: Boolean,
    linkShortcut: String?,
    isBoardActive: Boolean,
    templateViewSource: String?,
) = BoardView.DefaultImpls.addContentWithDefaults(
    this, boardUid, parentFolderId, isFormsAllowed, isCheckoutAllowed, linkShortcut, isBoardActive, templateViewSource
)

/** The board's share settings and members. */
fun BoardView.openMembers(
    groupSymbol: String,
    boardId: String,
    sharerId: String?,
    canEditBoard: Boolean,
    boardTitle: String,
    boardOptions: NIBoardOptions?,
    shareLinkShortcut: String?,
) = openBoard(groupSymbol, boardId, sharerId, canEditBoard, boardTitle, boardOptions, shareLinkShortcut)

/** The personal links the board's content needs. */
fun BoardView.updateItem(userParams: HashSet<String>) = setSelectedIds(userParams)

/** The text editor; with no item a new text. */
fun BoardView.insertItem(
    item: FolderItem? = null,
    isViewOnly: Boolean = false,
    canCopy: Boolean = true,
    copyBlocked: Boolean = false,
) = editFolder(item, isViewOnly, null, canCopy, copyBlocked, BoardMessage.Board)

/** The PDF viewer. */
fun BoardView.addItemsWithDefaults(
    item: FolderItem,
    isViewOnly: Boolean,
    isBoardActive: Boolean,
    canCopy: Boolean,
    copyBlocked: Boolean,
    isUploading: Boolean,
) = addItem(BoardMessage.Board, item, null, isViewOnly, isBoardActive, canCopy, true, copyBlocked, isUploading)

/** The link editor; with no item a new link. */
fun BoardView.addItemWithDefaults(
    item: FolderItem? = null,
    isViewOnly: Boolean = false,
    isBoardActive: Boolean = true,
    canCopy: Boolean = true,
    copyBlocked: Boolean = false,
) = openContentPicker(item, isViewOnly, isBoardActive, null, canCopy, copyBlocked, BoardMessage.Board)

/** The image viewer. */
fun BoardView.attachImage(
    uri: Uri,
    item: FolderItem,
    isViewOnly: Boolean,
    isBoardActive: Boolean,
    title: String?,
    canCopy: Boolean,
    copyBlocked: Boolean,
    isUploading: Boolean,
) = attachImage(uri, item, isViewOnly, isBoardActive, title, false, null, canCopy, copyBlocked, isUploading, BoardMessage.Board)

/** The video viewer. */
fun BoardView.insertItems(
    item: FolderItem,
    isViewOnly: Boolean,
    isBoardActive: Boolean,
    appendMessage: Boolean,
    isInner: Boolean,
    canCopy: Boolean,
    copyBlocked: Boolean,
) = insertItem(BoardMessage.Board, item, null, isViewOnly, isBoardActive, appendMessage, isInner, canCopy, copyBlocked)

/** The voice recorder; with no item a new recording. */
fun BoardView.insertItemWithDefaults(
    item: FolderItem? = null,
    isViewOnly: Boolean = false,
    isBoardActive: Boolean = true,
    canCopy: Boolean = true,
    copyBlocked: Boolean = false,
) = openFolderItem(item, isViewOnly, isBoardActive, null, canCopy, copyBlocked, BoardMessage.Board)

/** An uploaded video: the player once it is processed, else its upload screen. */
fun BoardView.createFolderWithDefaults(
    groupSymbol: String?,
    boardId: String?,
    folderId: String?,
    folderItem: FolderItem,
    isViewOnly: Boolean,
    isBoardActive: Boolean,
    canCopy: Boolean,
    copyBlocked: Boolean,
) = createFolder(groupSymbol, boardId, folderId, folderItem, isViewOnly, isBoardActive, canCopy, copyBlocked, BoardMessage.Board, IgnoreResult())

/** A new image. */
fun BoardView.addImage() = moveItem(null, false, false, false)

/** The video link editor; with no item a new video link. */
fun BoardView.addVideo(item: FolderItem?, viewOnly: Boolean) = selectItem(item, viewOnly)

/** A new PDF. */
fun BoardView.addPdf() = updateItem(null, false, false)

/** The video upload screen for a new upload into [folderId] of [videoFile], the picked file that passed the checks. */
fun BoardView.openVideoUpload(mode: UploadMode, boardUid: String?, folderId: String?, videoTitle: String?, videoFile: VideoFileInfo? = null) =
    showTemplate(mode, boardUid, folderId, null, videoFile, false, true, false)
