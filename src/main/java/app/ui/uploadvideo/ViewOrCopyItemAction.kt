/*
 * With a premium quota status, it sets a CopyContent pending media on the root router. Otherwise a
 * non-null folder item opens the insert-content sheet with the host's board and folder ids, using
 * VIEW_ONLY_KEY when the host is view-only and COPY_KEY otherwise.
 */
package app.ui.uploadvideo

import androidx.compose.runtime.MutableState
import app.monetization.UpsellSource
import app.quota.ParcelableQuotaStatus
import app.quota.isPremium
import dorvotro.DorvoTroBehaviour.FolderAction

class ViewOrCopyItemAction(
    private val host: VideoPreviewFragment,
    private val state: MutableState<ParcelableQuotaStatus>,
) : () -> Unit {
    override fun invoke() {
        if (state.value.isPremium) {
            host.rootRouter.setPendingMedia(UpsellSource.CopyContent)
        } else {
            host.folderItem?.let {
                host.playerActivity.showInsertContentSheet(
                    it,
                    if (host.viewOnly) FolderAction.VIEW_ONLY_KEY else FolderAction.COPY_KEY,
                    host.boardOwnerId,
                    host.boardId,
                    host.folderId,
                )
            }
        }
    }
}
