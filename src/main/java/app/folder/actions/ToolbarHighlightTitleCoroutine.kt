package app.folder.actions

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.quota.ParcelableQuotaStatus
import app.quota.isAllowed
import app.quota.isPremium
import co.selnenia.blisskeyboard.R

internal suspend fun PdfPreviewFragment.`toolbarHighlightTitleCoroutine`() {
    val currentQuotaStatus = pdfViewModel.getCopyActionState()

    // Hidden while a file uploads or a share shortcut is set, and otherwise shown when copying is
    // allowed or premium.
    fourthMenuItem?.isVisible =
        (!fileUploading && shortcutForShare == null) && (currentQuotaStatus.isAllowed || currentQuotaStatus is ParcelableQuotaStatus.ParcelablePremium)

    // The lavender span covers the whole title, from 0 to length, with flags 0.
    if (currentQuotaStatus.isPremium) {
        // Create a SpannableString with the text you want to highlight
        val spannableString = SpannableString(getString(R.string.ac_duplicate))

        // Set the desired color span for highlighting
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.ai_lavender_color
                )
            ), 0, spannableString.length, 0
        )

        // Set the SpannableString to the menu item's title
        fourthMenuItem?.setTitle(spannableString)
    }
}
