/*
 * Sets the first menu item's visibility from the edit quota state and whether a current item
 * exists.
 */
package app.folder.actions

import androidx.core.content.ContextCompat
import app.quota.ParcelableQuotaStatus
import app.quota.isAllowed
import app.quota.isPremium
import co.selnenia.blisskeyboard.R

internal suspend fun PdfPreviewFragment.`toolbarVisibilityCoroutine`() {
    val currentQuotaStatus = pdfViewModel.getEditActionState()

    // Visible only when edit is allowed or premium and an item is set.
    firstMenuItem?.isVisible =
        (currentQuotaStatus.isAllowed || currentQuotaStatus is ParcelableQuotaStatus.ParcelablePremium) && folderItem != null

    // A premium state also swaps in the gold premium icon, whether or not the item is shown.
    if (currentQuotaStatus.isPremium) {
        firstMenuItem?.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_premium_gold))
    }
}
