/*
 * Suspends to fetch the edit action state. The undo menu item is then shown only when editing is
 * allowed or premium and a folder item exists. When the state counts as premium, its icon is
 * replaced. If undoMenuItem is null, nothing is changed.
 */
package addtext

import androidx.core.content.ContextCompat
import app.quota.ParcelableQuotaStatus
import app.quota.isAllowed
import app.quota.isPremium

class ToolbarVisibilityUpdater(
    val fragment: AddTextFragment
) {
    suspend fun update() {
        val status = fragment.addTextViewModel.getEditActionState()
        val undoItem = fragment.undoMenuItem
        if (undoItem != null) {
            val visible = when {
                status.isAllowed || status is ParcelableQuotaStatus.ParcelablePremium ->
                    fragment.folderItem != null

                else -> false
            }
            undoItem.isVisible = visible
        }
        if (status.isPremium) {
            val item = fragment.undoMenuItem
            item?.icon = ContextCompat.getDrawable(fragment.requireContext(), 2131231504)
        }
    }
}
