/*
 * Updates the fragment's downloadItem menu entry from the delete action state, setting its
 * visibility and, when delete is premium-gated, a recoloured title.
 */
package imagepreview

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import app.quota.ParcelableQuotaStatus
import app.quota.isAllowed
import app.quota.isPremium
import co.selnenia.blisskeyboard.R

class ToolbarTitleCoroutine(
    private val fragment: ImagePreviewFragment
) {
    suspend fun invoke() {
        // The item is visible when the state is allowed or is a ParcelablePremium, and hidden for
        // any other state. If downloadItem is null, this step is skipped.
        val deleteActionState = fragment.imageViewModel.getDeleteActionState()

        // Update menu item visibility
        fragment.downloadItem?.let { displayDeleteIcon ->
            displayDeleteIcon.isVisible = deleteActionState.isAllowed || deleteActionState is ParcelableQuotaStatus.ParcelablePremium
        }

        // Update menu item title
        if (deleteActionState.isPremium) {
            // The span runs from 0 to length with flags 0, so every character takes the
            // colorText_2 colour.
            val spannableTitle = SpannableString(fragment.getString(R.string.summary_delete_from_your_board_and_google_drive)).apply {
                setSpan(
                    ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.colorText_2)),
                    0, length, 0
                )
            }
            // The title changes only in the premium case; otherwise the item keeps its current
            // title.
            fragment.downloadItem?.title = spannableTitle
        }
    }
}
