/*
 * When the quota status is premium, it stops the host's player, if there is one, and sets a
 * ContentEdit pending media on the root router. Otherwise it shows the editor fragment for the
 * current folder item in READY_ITEM mode.
 */
package app.ui.uploadvideo

import androidx.compose.runtime.MutableState
import app.quota.ParcelableQuotaStatus
import app.quota.QuotaStatus
import app.quota.isAllowed
import app.quota.isPremium
import co.selnenia.blisskeyboard.ui.boards.contenteditor.adduploadvideo.AddUploadVideoViewModel
import app.monetization.UpsellSource

class OpenEditorOrCancelAction(
    private val host: VideoPreviewFragment,
    private val state: MutableState<ParcelableQuotaStatus>,
    private val modeState: MutableState<QuotaStatus>,
) : () -> Unit {
    override fun invoke() {
        if (state.value.isPremium) {
            host.player?.stop()
            host.rootRouter.setPendingMedia(UpsellSource.ContentEdit)
        } else {
            // The key joins the owner and board ids with a dash, so owner 7 and board 3 give
            // "7-3". No video file is passed, and allowed comes from the second quota state rather
            // than the first.
            host.playerActivity.fragmentHelper.showFragment(
                AddUploadVideoViewModel.create(
                    mode = EditorMode.READY_ITEM,
                    key = "${host.boardOwnerId}-${host.boardId}",
                    folderId = host.folderId,
                    item = host.folderItem,
                    videoFile = null,
                    viewOnly = host.viewOnly,
                    allowed = modeState.value.isAllowed,
                ),
            )
        }
    }
}
