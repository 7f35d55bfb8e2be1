/*
 * Handles the delete toolbar action. A premium-gated state starts the upsell flow; otherwise
 * showDeleteDialog receives a lambda that runs a new SaveImageCallback for the fragment.
 */
package imagepreview

import app.monetization.UpsellSource
import app.quota.isPremium

class ToolbarPaywallCoroutine(
    private val fragment: ImagePreviewFragment
) {
    suspend fun invoke() {
        val deleteActionState = fragment.imageViewModel.getDeleteActionState()

        // Handle delete action
        if (deleteActionState.isPremium) {
            fragment.rootRouter.setPendingMedia(UpsellSource.DeleteContent)
        } else {
            fragment.showDeleteDialog { SaveImageCallback(fragment).invoke() }
        }
    }
}
