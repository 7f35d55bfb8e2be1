/*
 * Gets the share state from shareContent and shows the share-limit popup when it is premium;
 * otherwise the current folder item, if any, is prepared for sharing.
 */
package app.contenteditor

import app.quota.isPremium

internal class ToolbarFolderCoroutine(
    private val fragment: VideoPreviewFragment
) {
    suspend fun execute(){
        val shareActionState = fragment.viewModel.shareContent()
        if (shareActionState.isPremium) {
            fragment.viewModel.showShareLimitPopup()
            return
        }
        fragment.folderItem?.let { item ->
            fragment.viewModel.prepareContentForSharing(item)
        }
    }
}
