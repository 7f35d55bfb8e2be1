/*
 * Drives the item returned by getMoreItem from the view model's save quota status: it is shown
 * when the status is allowed or is ParcelablePremium, and hidden otherwise. For a premium status
 * its title becomes the save string, tinted with the premium accent colour.
 */
package imagepreview

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.quota.ParcelableQuotaStatus
import app.quota.isAllowed
import app.quota.isPremium
import co.selnenia.blisskeyboard.R

class SetupToolbarSaveTitleCoroutine(
    private val fragment: ImagePreviewFragment
) {
    suspend fun run() {
        val imageAction = fragment.imageViewModel.saveStatus()
        fragment.getMoreItem()?.isVisible = if (imageAction.isAllowed) {
            true
        } else {
            imageAction is ParcelableQuotaStatus.ParcelablePremium
        }

        if (imageAction.isPremium) {
            val premiumTitle = fragment.getString(R.string.save)
            val wallpaperSpannerString = SpannableString(premiumTitle)
            // A span from 0 to the string's length with flags 0 colours every character of the
            // title.
            wallpaperSpannerString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.premium_accent
                    )
                ),
                0,
                wallpaperSpannerString.length,
                0
            )
            fragment.getMoreItem()?.title = wallpaperSpannerString
        }
    }
}
