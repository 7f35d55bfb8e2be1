/*
 * Builds a plain-text share: it sets text/plain, puts the text as EXTRA_TEXT, and adds intentTitle
 * as EXTRA_TITLE only on Android 10 (API 29) and above.
 */
package app.share

import android.content.Intent
import android.os.Build

import co.selnenia.blisskeyboard.ui.monetization.models.ShareIntentData

class TextShareIntent() : ShareIntentBuilder() {
    override fun configureShareIntent(shareIntent: Intent, shareIntentData: ShareIntentData) {
        shareIntent.type = "text/plain"
        shareIntentData.intentTitle?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                shareIntent.putExtra(Intent.EXTRA_TITLE, shareIntentData.intentTitle)
            }
        }
        // The text is added even when it is null, unlike in the audio and PDF builders.
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareIntentData.text)
    }
}
