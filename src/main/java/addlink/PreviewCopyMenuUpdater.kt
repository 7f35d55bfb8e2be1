/*
 * Sets the copy menu entry from the view model's copy quota status. The entry shows only when the
 * item was not opened through a share shortcut and the status allows the action or is premium, and
 * for premium its title is recoloured. update suspends on the view-model query, so the fragment
 * launches it in its view scope after looking up the menu items.
 */
package addlink

import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import co.selnenia.blisskeyboard.R

import app.quota.ParcelableQuotaStatus
import app.quota.isAllowed
import app.quota.isPremium

class PreviewCopyMenuUpdater(
    private val fragment: AddLinkFragment
) {
    suspend fun update() {
        val state = fragment.viewModel.getCopyActionState()

        // For example, a non-null activeShare hides the entry whatever the status is.
        fragment.copyMenuItem?.isVisible = fragment.activeShare == null &&
                (state.isAllowed || state is ParcelableQuotaStatus.ParcelablePremium)

        // Update title for premium users
        if (state.isPremium) {
            val title = SpannableString(fragment.getString(R.string.board_preview_copy_menu))
            // The colour span covers the whole title, from 0 to its length, with no flags.
            title.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.premium_menu_item
                    )
                ),
                0,
                title.length,
                0
            )
            fragment.copyMenuItem?.title = title
        }
    }
}
