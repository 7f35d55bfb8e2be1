/*
 * Refreshes the copy menu item from the copy state. The item is visible for an allowed or
 * ParcelablePremium state, and a premium state gives it a yellow add-to-boards title.
 */
package app.contenteditor

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.quota.ParcelableQuotaStatus
import app.quota.isAllowed
import app.quota.isPremium
import co.selnenia.blisskeyboard.R

internal class UpdateMenuTitleCoroutine(
    private val fragment: VideoPreviewFragment
) {
    suspend fun execute(){
        val copyActionState = fragment.viewModel.getCopyActionState()
        // Every other state hides the item, and a missing menu item is skipped.
        fragment.copyMenuItem?.setVisible(
            copyActionState.isAllowed || copyActionState is ParcelableQuotaStatus.ParcelablePremium
        )
        if (copyActionState.isPremium) {
            val noInfoTitle = SpannableString(fragment.getString(R.string.add_to_boards))
            // The span starts at 0 and ends at the title length, so the whole label turns yellow.
            noInfoTitle.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.colorYellow
                    )
                ), 0, noInfoTitle.length,
                0)
            // The title is not restored when the state is not premium.
            fragment.copyMenuItem?.setTitle(noInfoTitle)
        }
    }
}
