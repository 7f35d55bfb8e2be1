/*
 * Refreshes the delete menu item from the delete state. The item is shown only for an allowed or
 * ParcelablePremium state, and a premium state turns its title yellow.
 */
package app.contenteditor

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.quota.ParcelableQuotaStatus
import app.quota.isAllowed
import app.quota.isPremium
import co.selnenia.blisskeyboard.R

internal class UpdateMenuTitleAltCoroutine(
    private val fragment: VideoPreviewFragment
) {
    suspend fun execute(){
        val deleteActionState = fragment.viewModel.getDeleteActionState()
        // A null deleteMenuItem skips this call.
        fragment.deleteMenuItem?.setVisible(
            deleteActionState.isAllowed || deleteActionState is ParcelableQuotaStatus.ParcelablePremium
        )
        if (deleteActionState.isPremium) {
            val deleteTitle = SpannableString(fragment.getString(R.string.delete_item))
            // The colour span runs over every character, from 0 to the title length.
            deleteTitle.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.colorYellow
                    )
                ), 0, deleteTitle.length,
                0)
            // For non-premium states the existing title is left as it is, not reset.
            fragment.deleteMenuItem?.setTitle(deleteTitle)
        }
    }
}
