/*
 * Suspends on the edit quota state, then sets the fragment's menuItem visibility and, for a
 * premium status, swaps its icon. A null menuItem skips both steps.
 */
package addlink

import androidx.core.content.ContextCompat
import app.quota.ParcelableQuotaStatus
import app.quota.isAllowed
import app.quota.isPremium
import co.selnenia.blisskeyboard.R

class MenuVisibilityUpdater(
    private val fragment: AddLinkFragment
) {

    suspend fun run() {
        val quotaStatus = fragment.viewModel.getEditActionState()

        // Shown when editing is allowed or the status is the premium variant
        fragment.menuItem?.apply {
            val isVisible = quotaStatus.isAllowed || quotaStatus is ParcelableQuotaStatus.ParcelablePremium
            this.isVisible = isVisible
        }

        // The icon is only ever replaced here, never reset, so a later non-premium run keeps the
        // premium icon.
        if (quotaStatus.isPremium) {
            fragment.menuItem?.apply {
                icon =
                    ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_item_edit_premium)
            }
        }

    }
}
