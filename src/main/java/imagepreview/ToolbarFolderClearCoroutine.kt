/*
 * Handles the share toolbar action. A reached share limit shows the limit popup; otherwise the
 * fragment's folder item is prepared for sharing, and nothing happens if it is null.
 */
package imagepreview

import app.quota.isLimitReached

class ToolbarFolderClearCoroutine(
    private val fragment: ImagePreviewFragment
) {
    suspend fun invoke() {
        val shareActionState = fragment.imageViewModel.shareContent()

        // Handle share action
        if (shareActionState.isLimitReached) {
            fragment.imageViewModel.showShareLimitPopup()
        } else {
            fragment.folderItem?.let { folderItem ->
                fragment.imageViewModel.prepareContentForSharing(folderItem)
            }
        }
    }
}
