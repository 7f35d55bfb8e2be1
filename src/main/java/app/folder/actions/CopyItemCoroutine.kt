/*
 * Opens the item with the copy action when the copy state allows it; otherwise sets the copy
 * upsell source as pending on the root router.
 */
package app.folder.actions

import app.quota.isAllowed
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import app.monetization.UpsellSource
import dorvotro.DorvoTroBehaviour

internal suspend fun PdfPreviewFragment.`copyItemCoroutine`(item: FolderItem) {
    val currentQuotaStatus = pdfViewModel.getCopyActionState()
    if (currentQuotaStatus.isAllowed) {
        openFolderItem(item, DorvoTroBehaviour.FolderAction.COPY_KEY)
    } else {
        rootRouter.setPendingMedia(UpsellSource.CopyContent)
    }
}
