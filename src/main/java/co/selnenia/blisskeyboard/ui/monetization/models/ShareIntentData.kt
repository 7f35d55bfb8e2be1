package co.selnenia.blisskeyboard.ui.monetization.models

/**
 * What a share sheet sends, passed to the share contracts (app.share) as JSON: the chooser title,
 * the text, and the shared file's uri and MIME type.
 */
data class ShareIntentData(
    val intentTitle: String? = null,
    val text: String? = null,
    val uri: String? = null,
    val mimeType: String? = null,
)
