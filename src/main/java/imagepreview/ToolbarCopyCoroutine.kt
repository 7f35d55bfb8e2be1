/*
 * Handles the copy toolbar action. When the copy state reports isPremium, the upsell flow starts
 * with the copy source; otherwise the board picker opens to copy the given folder item.
 */
package imagepreview

import app.monetization.UpsellSource
import app.quota.isPremium
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import dorvotro.DorvoTroBehaviour

class ToolbarCopyCoroutine(
    private val fragment: ImagePreviewFragment,
    private val folderItem: FolderItem
) {
    suspend fun invoke() {
        val copyActionState = fragment.imageViewModel.getCopyActionState()

        // Handle copy action
        if (copyActionState.isPremium) {
            fragment.rootRouter.setPendingMedia(UpsellSource.CopyContent)
        } else {
            fragment.openBoardPicker(folderItem, DorvoTroBehaviour.FolderAction.COPY_KEY)
        }
    }
}
