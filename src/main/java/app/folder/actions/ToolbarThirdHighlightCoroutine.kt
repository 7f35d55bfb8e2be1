package app.folder.actions

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.quota.ParcelableQuotaStatus
import app.quota.isAllowed
import app.quota.isPremium
import co.selnenia.blisskeyboard.R

internal suspend fun PdfPreviewFragment.`toolbarThirdHighlightCoroutine`() {
    val currentQuotaStatus = pdfViewModel.getDeleteActionState()

    // Shown when deleting is allowed or premium-gated, so premium users still see it and can reach
    // the upsell.
    thirdMenuItem?.isVisible =
        currentQuotaStatus.isAllowed || currentQuotaStatus is ParcelableQuotaStatus.ParcelablePremium

    // The span covers the full title; the title stays plain when not premium.
    if (currentQuotaStatus.isPremium) {
        // Create a SpannableString with the text you want to highlight
        val spannableString = SpannableString(getString(R.string.ac_delete))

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
        thirdMenuItem?.setTitle(spannableString)
    }
}
