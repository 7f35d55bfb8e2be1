/*
 * Gathers into one immutable value the flags, menu lists, banner, title, folder items, scroll
 * index, screen mode and sharing and copy states that the board editor is rendered from; nothing
 * in it computes or changes values.
 */
package board.editor

import app.boarddetails.BoardDetailsInfoUiModel
import app.bottomsheet.BottomSheetMenuItem
import app.content.adapter.FolderItemState
import app.effects.MenuItem2
import app.effects.BannerState
import app.effects.BoardActivationStatus
import app.effects.BoardDetailsData
import app.effects.BoardEffect
import app.effects.ClipboardActions
import app.effects.ContentCopyStatus
import app.effects.ContentMode
import app.effects.ShareMultipleImagesState
import app.effects.ShareVideoUploadState

/**
 * As a data class it gets equals, hashCode and copy over all 28 properties, none with defaults.
 * Callers must pass every one, and only oneTimeEvent may be null. Two states are equal only when
 * every property matches, with lists compared element by element.
 */
data class CalvoRiaUiState(
    val isLoading: Boolean,
    val isPagesBoard : Boolean,
    val showContentEditNotAllowedBanner: Boolean,
    val oneTimeEvent: BoardEffect?,
    val boardActivationStatus: BoardActivationStatus,
    val isViewOnly: Boolean,
    val isViewOnlyLabelEnabled: Boolean,
    val canReorder: Boolean,
    val canSelectAll: Boolean,
    val actionMenuItems: List<MenuItem2>,
    val bottomSheetMenuItems: List<BottomSheetMenuItem>,
    val showSetupPersonalLinks: Boolean,
    val bannerState: BannerState,
    val emoji:BoardDetailsData,
    val title: String,
    val isRootFolder: Boolean,
    val content: List<FolderItemState>,
    val scrollToContentIndex: Int,
    val screenMode: ContentMode,
    val clipboardActions: ClipboardActions,
    val showFab: Boolean,
    val showNewKeyMenu: Boolean,
    val shareMultipleImagesState: ShareMultipleImagesState,
    val shareVideoUploadState: ShareVideoUploadState,
    val contentCopyStatus: ContentCopyStatus,
    val unreadMessagesCountText: String,
    val boardDetailsInfoUiModel: BoardDetailsInfoUiModel,
    val isShareLimitReached: Boolean
)
