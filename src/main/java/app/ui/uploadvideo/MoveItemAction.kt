/*
 * When the quota status reports premium, it sets a MoveContent pending media on the root router.
 * Otherwise it opens the insert-content sheet with MOVE_KEY and the host's board and folder ids,
 * but only if a folder item exists.
 */
package app.ui.uploadvideo

import androidx.compose.runtime.MutableState
import app.monetization.UpsellSource
import app.quota.ParcelableQuotaStatus
import app.quota.isPremium
import dorvotro.DorvoTroBehaviour.FolderAction

class MoveItemAction(
    private val host: VideoPreviewFragment,
    private val state: MutableState<ParcelableQuotaStatus>,
) : () -> Unit {
    override fun invoke() {
        val isPremiumState = state.value.isPremium
        if (isPremiumState) {
            host.rootRouter.setPendingMedia(UpsellSource.MoveContent)
        } else {
            host.folderItem?.let {
                host.playerActivity.showInsertContentSheet(
                    it,
                    FolderAction.MOVE_KEY,
                    host.boardOwnerId,
                    host.boardId,
                    host.folderId,
                )
            }
        }
    }
}
