package app.share

import android.content.Intent
import android.net.Uri

import co.selnenia.blisskeyboard.ui.monetization.models.ShareIntentData

class AudioShareIntent : ShareIntentBuilder() {

    override fun configureShareIntent(shareIntent: Intent, shareIntentData: ShareIntentData) {
        shareIntent.type = "audio/*"
        // The text extra is added only when text is present, so an audio-only share carries no
        // EXTRA_TEXT.
        if (shareIntentData.text != null) {
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareIntentData.text)
        }
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(shareIntentData.uri))
    }
}
