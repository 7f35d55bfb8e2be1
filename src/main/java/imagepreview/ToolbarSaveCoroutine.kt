/*
 * Handles the edit toolbar action. Unlike the other actions it tests isAllowed, so every state
 * that is not allowed starts the edit upsell.
 */
package imagepreview

import app.monetization.UpsellSource
import app.quota.isAllowed

class ToolbarSaveCoroutine(
    private val fragment: ImagePreviewFragment
) {
    suspend fun invoke() {
        val editActionState = fragment.imageViewModel.getEditActionState()

        // Handle edit/save action
        if (editActionState.isAllowed) {
            // The trailing true is passed as given, alongside the view-only and uploading flags.
            fragment.router.moveItem(fragment.folderItem, fragment.viewOnly, fragment.fileUploading, true)
        } else {
            fragment.rootRouter.setPendingMedia(UpsellSource.ContentEdit)
        }
    }
}
