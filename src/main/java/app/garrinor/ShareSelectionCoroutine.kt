/*
 * Decides how to share the items currently selected on the board. It asks the view model once for
 * a share result, treating any positive value as success, and keeps only selected items that have
 * an id. It then takes the first matching branch: two or more items that are all images, exactly
 * one uploaded video, or exactly one other item. Each branch opens its share UI on success or
 * posts a shares-limit alert otherwise.
 */
package app.garrinor

import analytics2.AnalyticsHelper
import androidx.lifecycle.viewModelScope
import app.analytics.events.ShareVideoModalViewEvent
import app.content.adapter.FolderItemState
import app.content.adapter.SelectionState
import app.effects.AlertType
import app.effects.BoardEffect
import app.effects.BottomSheetType
import app.effects.ShareMultipleImagesState
import app.effects.ShareVideoUploadState
import app.timing.logEvent
import co.selnenia.blisskeyboard.data.models.content.ContentType
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

/**
 * Handles sharing of the selected items of a board:
 * - several images open the multi-share dialog,
 * - a single uploaded video opens the share method selection,
 * - any other single item is shared directly.
 * If the share check fails, the daily shares limit dialog is shown instead.
 */
class ShareSelectionCoroutine(
    private val viewModel: CalvoRiaViewModel,

    ) : suspend (CoroutineScope) -> Unit {
    /** Launched as a coroutine body: runs [invoke] in the launching scope. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()


    suspend operator fun invoke() {
        // This runs before the selection is examined, so it is called even when no branch applies.
        // A result of zero or below counts as failure.
        val success = viewModel.shareContent() > 0
        var images = mutableListOf<FolderItemState>()
        viewModel.uiState.value.content
            .forEach { data ->
                if (data.folderItem.id != null) {
                    if (data.state == SelectionState.SELECTED)
                        images.add(data)
                }
            }
        // all() is true for an empty list, so the size check below is what rules out an empty
        // selection. For example, three images go to multi-share, while two images plus a video
        // match no branch and nothing happens.
        val allImages = images.all { data -> data.folderItem.type == ContentType.IMAGE }

        if (allImages && images.size > 1) {
            viewModel.updateUiState {
                if (success) {
                    // The download runs inside the state update, and only when the share check
                    // succeeded.
                    val result = viewModel.downloadContent()
                    copy(
                        shareMultipleImagesState = ShareMultipleImagesState(
                            showBottomSheet = true,
                            saveToDeviceState = result
                        )
                    )
                } else {
                    copy(oneTimeEvent = BoardEffect.ShowAlert(AlertType.SHARES_LIMIT_REACHED, null))
                }
            }
            logEvent("app_multi_share_dialog_view", AnalyticsHelper, false)
            return
        }

        // Set only when exactly one item is selected, so several uploaded videos never reach the
        // video branch.
        val single = if (images.size == 1) images.firstOrNull() else null
        if (single != null && single.folderItem.type == ContentType.VIDEO_UPLOAD) {
            if (success) {
                viewModel.updateUiState {
                    copy(
                        shareVideoUploadState = ShareVideoUploadState(
                            BottomSheetType.SHARE_METHOD_SELECTION,
                            viewModel.getVideoDownloadState(),
                            0
                        )
                    )
                }
            } else {
                viewModel.updateUiState { copy(oneTimeEvent = BoardEffect.ShowAlert(AlertType.SHARES_LIMIT_REACHED, null)) }
            }
            AnalyticsHelper.logAnalyticsEvent(ShareVideoModalViewEvent("folder"), false)
            return
        }

        if (images.size == 1) {
            if (success) {
                val folderItem = images.firstOrNull()?.folderItem ?: return
                // The direct share runs in viewModelScope, so this method returns without waiting
                // for it to finish.
                viewModel.viewModelScope.launch {
                    ShareKeyCoroutine(folderItem, viewModel)()
                }
            } else {
                viewModel.updateUiState { copy(oneTimeEvent = BoardEffect.ShowAlert(AlertType.SHARES_LIMIT_REACHED, null)) }
            }
            return
        }
    }
}
