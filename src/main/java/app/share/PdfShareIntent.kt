/*
 * Fills a share intent for a PDF: the application/pdf type, optional text, and the document URI as
 * EXTRA_STREAM with read permission granted to the receiving app.
 */
package app.share

import android.content.Intent
import android.net.Uri

import co.selnenia.blisskeyboard.ui.monetization.models.ShareIntentData

class PdfShareIntent() : ShareIntentBuilder() {
    override fun configureShareIntent(
        shareIntent: Intent,
        shareIntentData: ShareIntentData
    ) {
        shareIntent.type = "application/pdf"
        if (shareIntentData.text != null) {
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareIntentData.text)
        }
        // Without this flag the receiving app could not open the content URI passed below.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(shareIntentData.uri))
    }
}
