/*
 * Sets the visibility and title of the set-wallpaper menu item from the view model's wallpaper
 * quota status. The item is hidden while a file is uploading or a share shortcut is set, whatever
 * the status. Otherwise it shows when the status is allowed, or when it is not allowed but is
 * ParcelablePremium. A premium status also recolours the whole title with the premium accent
 * colour.
 */
package imagepreview

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.quota.ParcelableQuotaStatus
import app.quota.isAllowed
import app.quota.isPremium
import co.selnenia.blisskeyboard.R

class SetupToolbarAttachmentTitleCoroutine(
    private val fragment: ImagePreviewFragment
) {
    suspend fun run() {
        val imageAction = fragment.imageViewModel.wallpaperStatus()
        fragment.getSetWallpaperItem()?.isVisible = if (fragment.fileUploading || fragment.shortcutForShare != null) {
            false
        } else if (imageAction.isAllowed) {
            true
        } else {
            imageAction is ParcelableQuotaStatus.ParcelablePremium
        }

        if (imageAction.isPremium) {
            val premiumTitle = fragment.getString(R.string.special_wallpaper)
            val wallpaperSpannerString = SpannableString(premiumTitle)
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
            // getSetWallpaperItem is called again here, so if it returns null the title update is
            // simply skipped.
            fragment.getSetWallpaperItem()?.title = wallpaperSpannerString
        }
    }
}
