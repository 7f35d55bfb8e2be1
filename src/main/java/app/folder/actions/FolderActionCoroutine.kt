/*
 * Shows the share limit popup at the quota limit; otherwise prepares the current item, if any, for
 * sharing.
 */
package app.folder.actions

import app.quota.isLimitReached

internal suspend fun PdfPreviewFragment.`folderActionCoroutine`() {
    val currentQuotaStatus = pdfViewModel.shareContent()
    if (currentQuotaStatus.isLimitReached) {
        pdfViewModel.showShareLimitPopup()
    } else {
        folderItem?.let(pdfViewModel::prepareContentForSharing)
    }
}
