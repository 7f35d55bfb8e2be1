/*
 * If copying is blocked on the host, it sets a CopyContentSharedFolder pending media on the root
 * router. Otherwise, for a non-null folder item, it logs an add-to-my-boards click with the item's
 * type name and opens the insert-content sheet with the view-only shortcut action.
 */
package app.ui.uploadvideo

import analytics2.AnalyticsHelper
import app.analytics2.AddToMyBoardsClickEvent
import app.monetization.UpsellSource
import dorvotro.DorvoTroBehaviour.FolderAction

class ViewOnlyShortcutAction(
    private val host: VideoPreviewFragment,
) : () -> Unit {
    override fun invoke() {
        if (host.copyBlocked) {
            host.rootRouter.setPendingMedia(UpsellSource.CopyContentSharedFolder)
        } else {
            host.folderItem?.let {
                AnalyticsHelper.logAnalyticsEvent(AddToMyBoardsClickEvent(it.type.typeName), false)
                host.playerActivity.showInsertContentSheet(
                    it,
                    FolderAction.VIEW_ONLY_KEY_WITH_SHORTCUT,
                    host.boardOwnerId,
                    host.boardId,
                    host.folderId,
                )
            }
        }
    }
}
