package app.compose.content

import app.content.adapter.FolderItemState
import app.content.adapter.SelectionState
import app.effects.BoardActivationStatus
import app.effects.MenuItem2
import app.effects.ShareMultipleImagesState
import app.effects.ShareVideoUploadState
import board.editor.CalvoRiaUiState

/**
 * The names [Content] reads from the board editor's state, each pointing at the field of
 * [CalvoRiaUiState] that holds it.
 */
val CalvoRiaUiState.items: List<FolderItemState> get() = content

fun CalvoRiaUiState.getScreenMode() = screenMode

/** Loading lives on the state itself. */
val CalvoRiaUiState.loadingState: CalvoRiaUiState get() = this

val CalvoRiaUiState.selectAllEnabled: Boolean get() = canSelectAll

val CalvoRiaUiState.boardDetails get() = emoji

val CalvoRiaUiState.folderInfo get() = boardDetailsInfoUiModel

val CalvoRiaUiState.scrollIndex: Int get() = scrollToContentIndex

val CalvoRiaUiState.showShareFab: Boolean get() = showFab

val CalvoRiaUiState.showHelperLink: Boolean get() = showSetupPersonalLinks

/** The view-only label comes with a copy button under the bar. */
val CalvoRiaUiState.showExpandButton: Boolean get() = isViewOnlyLabelEnabled

/** "How it works" shows while editing is not allowed here, once loaded. */
val CalvoRiaUiState.showActionButton: Boolean get() = showContentEditNotAllowedBanner

val CalvoRiaUiState.actionButtonEnabled: Boolean get() = !isLoading

/** An active board gets the full bar; an inactive one the menu bar and its activation banner. */
class ExpandState(val isExpanded: Boolean, val bannerData: BoardActivationStatus)

val CalvoRiaUiState.expandState: ExpandState
    get() = ExpandState(boardActivationStatus.isActive, boardActivationStatus)

/** The share-video flow: which sheet shows, the download's progress and what the video allows. */
val CalvoRiaUiState.shareState: ShareVideoUploadState get() = shareVideoUploadState

val ShareVideoUploadState.status get() = bottomSheetType

val ShareVideoUploadState.data get() = videoDownloadState

/** The sheet for several selected images and its save-to-device button. */
val CalvoRiaUiState.downloadState: ShareMultipleImagesState get() = shareMultipleImagesState

val ShareMultipleImagesState.isVisible: Boolean get() = showBottomSheet

val ShareMultipleImagesState.data get() = saveToDeviceState

val FolderItemState.selectionState: SelectionState get() = state

/** An action menu entry's type is its id. */
val MenuItem2.type: Int get() = id
