/*
 * Refreshes the move menu item from the move state. The item is shown when the state is allowed or
 * ParcelablePremium, and a premium state recolours its title.
 */
package app.contenteditor

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.quota.ParcelableQuotaStatus
import app.quota.isAllowed
import app.quota.isPremium
import co.selnenia.blisskeyboard.R

internal class UpdateMenuItemTitleCoroutine(
    private val fragment: VideoPreviewFragment
) {
    suspend fun execute(){
        val moveActionState = fragment.viewModel.getMoveActionState()
        // Any other state hides the item, and a null menu item is skipped.
        fragment.moveMenuItem?.setVisible(
            moveActionState.isAllowed || moveActionState is ParcelableQuotaStatus.ParcelablePremium
        )
        if (moveActionState.isPremium) {
            val msg = SpannableString(fragment.getString(R.string.move_to_another_board))
            // The yellow span covers the whole title, from 0 to its length, with no flags.
            msg.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.colorYellow
                    )
                ), 0, msg.length,
                0)
            // The title is only replaced here, so a non-premium state leaves whatever title was
            // set before.
            fragment.moveMenuItem?.setTitle(msg)
        }
    }
}
