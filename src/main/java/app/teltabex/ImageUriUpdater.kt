/*
 * Callback that ignores its three arguments. It sets fileUri on the first view-model image whose
 * uploadId equals mediaId and refreshes messages, and does nothing when no image matches.
 */
package app.teltabex

import android.net.Uri

class ImageUriUpdater(
    private val viewModel: FirstBoardViewModel,
    private val mediaId: String,
    private val fileUri: Uri
) : (String, Int, Int) -> Unit {
    override fun invoke(uri: String, position: Int, quality: Int) {
        val matchingImage =
            viewModel.images.firstOrNull { it.uploadId == mediaId }
        matchingImage?.let {
            it.localFileUri = fileUri
            viewModel.refreshMessages()
        }
    }
}
