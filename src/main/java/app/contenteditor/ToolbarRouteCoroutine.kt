/*
 * When the edit state is allowed, asks the router to update the folder item with its viewOnly flag
 * and true; otherwise sets ContentEdit as pending upsell media.
 */
package app.contenteditor

import app.monetization.UpsellSource
import app.quota.isAllowed

internal class ToolbarRouteCoroutine(
    private val fragment: VideoPreviewFragment
) {
    suspend fun execute(){
        val editActionState = fragment.viewModel.getEditActionState()
        if (editActionState.isAllowed) {
            fragment.router.updateItem(
                fragment.folderItem,
                fragment.viewOnly, true
            )
        } else {
            fragment.rootRouter.setPendingMedia(
                UpsellSource.ContentEdit
            )
        }
    }
}
