/*
 * Works like the audio share, except that the MIME type comes from the payload's mimeType and no
 * text extra is added.
 */
package app.share

import android.content.Intent
import android.net.Uri

import co.selnenia.blisskeyboard.ui.monetization.models.ShareIntentData

class MediaShareIntent : ShareIntentBuilder() {

    override fun configureShareIntent(shareIntent: Intent, shareIntentData: ShareIntentData) {
        shareIntent.type = shareIntentData.mimeType
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(shareIntentData.uri))
    }
}
