/*
 * Gates the delete toolbar action on the delete state: a ParcelablePremium state sets
 * DeleteContent as pending upsell media and stops, and any other state only calls hideKeyboard.
 */
package app.contenteditor

import app.monetization.UpsellSource
import app.quota.ParcelableQuotaStatus

internal class ToolbarActionCoroutine(
    private val fragment: VideoPreviewFragment
) {
    suspend fun execute(){
        val deleteActionState = fragment.viewModel.getDeleteActionState()
        if (deleteActionState == ParcelableQuotaStatus.ParcelablePremium) {
            fragment.rootRouter.setPendingMedia(
                UpsellSource.DeleteContent
            )
            return
        }
        fragment.hideKeyboard { }
    }
}
