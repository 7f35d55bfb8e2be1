/*
 * Updates the router with the current item when the edit state allows it; otherwise sets the edit
 * upsell source as pending.
 */
package app.folder.actions

import app.monetization.UpsellSource
import app.quota.isAllowed

internal suspend fun PdfPreviewFragment.`folderRouteCoroutine`() {
    val currentQuotaStatus = pdfViewModel.getEditActionState()
    if (currentQuotaStatus.isAllowed) {
        router.updateItem(folderItem, viewOnly, true)
    } else {
        rootRouter.setPendingMedia(UpsellSource.ContentEdit)
    }
}
