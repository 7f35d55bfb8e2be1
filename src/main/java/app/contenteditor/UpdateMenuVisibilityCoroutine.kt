/*
 * Sets the edit menu item's visibility from the edit state and the folder item's id, and switches
 * its icon to the premium diamond when the state is premium.
 */
package app.contenteditor

import androidx.core.content.ContextCompat
import app.quota.ParcelableQuotaStatus
import app.quota.isAllowed
import app.quota.isPremium
import co.selnenia.blisskeyboard.R

internal class UpdateMenuVisibilityCoroutine(
    private val fragment: VideoPreviewFragment
) {
    suspend fun execute(){
        val editActionState = fragment.viewModel.getEditActionState()

        // Editing needs an item that already has an id
        fragment.editMenuItem?.setVisible(
            if (editActionState.isAllowed || editActionState is ParcelableQuotaStatus.ParcelablePremium) {
                // A null folder item also gives false, which hides the menu item.
                fragment.folderItem?.id != null
            } else {
                // States that are neither allowed nor ParcelablePremium always hide it.
                false
            }
        )

        // The icon is not switched back here for other states.
        if (editActionState.isPremium) {
            fragment.editMenuItem?.icon = ContextCompat.getDrawable(
                fragment.requireContext(),
                R.drawable.ic_pro_premium_diamond
            )
        }
    }
}
