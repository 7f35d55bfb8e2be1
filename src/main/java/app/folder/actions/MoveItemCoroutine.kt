/*
 * A premium move state sets the move upsell as pending; any other state opens the current item, if
 * set, with the move action.
 */
package app.folder.actions

import app.monetization.UpsellSource
import app.quota.isPremium
import dorvotro.DorvoTroBehaviour

internal suspend fun PdfPreviewFragment.`moveItemCoroutine`() {
    val currentQuotaStatus = pdfViewModel.getMoveActionState()
    if (currentQuotaStatus.isPremium) {
        rootRouter.setPendingMedia(UpsellSource.MoveContent)
    } else {
        folderItem?.let { openFolderItem(it, DorvoTroBehaviour.FolderAction.MOVE_KEY) }
    }
}
