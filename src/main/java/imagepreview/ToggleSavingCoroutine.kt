/*
 * Decides whether the report menu item is shown, and with which icon, from the user's plan and the
 * view model's share and download states. Both states are fetched before the checks run.
 */
package imagepreview

import app.quota.isAvailable
import co.selnenia.blisskeyboard.R

class ToggleSavingCoroutine(
    private val fragment: ImagePreviewFragment
) {
    suspend fun invoke() {
        // A missing user or plan counts as not monetized, because null == true is false.
        val isMonetized = fragment.userRepository
            .getUser()?.plan?.monetized == true

        val downloadActionState = fragment.imageViewModel.downloadContent()
        val shareActionState = fragment.imageViewModel.shareContent()

        // Update report menu item visibility and icon
        when {
            !shareActionState.isAvailable -> {
                fragment.reportItem?.isVisible = false
            }
            !isMonetized -> {
                fragment.reportItem?.isVisible = false
            }
            !downloadActionState.isAvailable -> {
                fragment.reportItem?.icon = app.Context.getDrawable(fragment.requireContext(), R.drawable.ic_disallow_gif)
                fragment.reportItem?.isVisible = true
            }
            else -> {
                fragment.reportItem?.icon = app.Context.getDrawable(fragment.requireContext(), R.drawable.ic_more_vert_white_24dp)
                fragment.reportItem?.isVisible = true
            }
        }
    }
}
