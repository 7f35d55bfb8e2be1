/*
 * Handles the move toolbar action. A move state equal to ParcelablePremium sets MoveContent as
 * pending upsell media and returns early. Otherwise the folder item, if set, is opened with
 * MOVE_KEY.
 */
package app.contenteditor

import dorvotro.DorvoTroBehaviour.FolderAction
import app.monetization.UpsellSource
import app.quota.ParcelableQuotaStatus

internal class ToolbarMoveCoroutine(
    private val fragment: VideoPreviewFragment
) {
    suspend fun execute(){
        val moveActionState = fragment.viewModel.getMoveActionState()
        if (moveActionState == ParcelableQuotaStatus.ParcelablePremium) {
            fragment.rootRouter.setPendingMedia(
                UpsellSource.MoveContent
            )
            return
        }
        fragment.folderItem?.let { item ->
            fragment.navigateToItem(
                item,
                FolderAction.MOVE_KEY
            )
        }
    }
}
