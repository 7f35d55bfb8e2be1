/*
 * Shows the share menu item when the view model's share status is allowed or ParcelablePremium,
 * and hides it otherwise; a premium status also swaps its icon for the img_render_overlay
 * drawable.
 */
package imagepreview

import androidx.core.content.ContextCompat
import app.quota.ParcelableQuotaStatus
import app.quota.isAllowed
import app.quota.isPremium
import co.selnenia.blisskeyboard.R

class SetupToolbarVisibilityCoroutine(
    private val fragment: ImagePreviewFragment
) {
    suspend fun run() {
        val imageAction = fragment.imageViewModel.shareStatus()
        fragment.getShareItem()?.isVisible = if (imageAction.isAllowed) {
            true
        } else {
            imageAction is ParcelableQuotaStatus.ParcelablePremium
        }

        if (imageAction.isPremium) {
            fragment.getShareItem()?.icon = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.img_render_overlay)
        }
    }
}
