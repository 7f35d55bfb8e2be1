/*
 * A premium delete state sets the delete upsell as pending; otherwise shows the delete dialog with
 * removeFolder as its action.
 */
package app.folder.actions

import app.monetization.UpsellSource
import app.quota.isPremium

internal suspend fun PdfPreviewFragment.`toolbarNavigateRootCoroutine`() {
    val currentQuotaStatus = pdfViewModel.getDeleteActionState()
    if (currentQuotaStatus.isPremium) {
        rootRouter.setPendingMedia(UpsellSource.DeleteContent)
    } else {
        showDeleteDialog(::removeFolder)
    }
}
