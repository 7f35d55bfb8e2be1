/*
 * Retries a pending upload. It takes the URI from the stored upload info, works out a title from
 * the pending item's text, uploads again under the item's id, then refreshes the upload list and
 * the content, in that order.
 */
package app.garrinor

import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FileUploadInfo
import app.content.adapter.FolderItemState

class RetryFileUploadJob(
    private val viewModel: CalvoRiaViewModel,
    private val fileUploadInfo: FileUploadInfo,
    private val pendingItem: FolderItemState,
) {

    suspend fun invoke() {
        val fileUri = fileUploadInfo.fileUri
        val selectedFiles = listOf(fileUri)
        val folderItem = pendingItem.folderItem
        val contentType = folderItem.type
        val title: String?
        when (contentType) {
            ContentType.PDF -> {
                // The file name is the path segment before the last '/'
                val text = folderItem.text
                // If there is no '/', the end index is the whole text length, so the whole text
                // becomes the name. For example, "doc" gives "doc.pdf".
                val slashIndex = text?.lastIndexOf('/')?.takeIf { it >= 0 } ?: text?.length ?: 0
                val text2 = folderItem.text
                var user = text2?.substring(0, slashIndex)?.lastIndexOf('/')
                if (user == null) user = 0
                val text3 = folderItem.text
                // Example: for "a/b/c", slashIndex is 3 and user is 1, so the title is "b.pdf".
                title = text3?.substring(user + 1, slashIndex) + ".pdf"
            }
            else -> {
                val text3 = folderItem.text
                if (text3 != null) {
                    // Scans backwards for the last '/'. For example, "x/y.png" gives "y.png", and
                    // text with no '/' is kept whole.
                    var i = text3.length - 1
                    var found = false
                    while (i >= 0) {
                        if (text3[i] == '/') { found = true; break }
                        i--
                    }
                    title = if (found) text3.substring(i + 1) else text3
                } else {
                    title = null
                }
            }
        }
        val pdfTitle = folderItem.id
        val itemType = folderItem.type
        viewModel.uploadFiles(selectedFiles, title, pdfTitle, null,
            false, null, itemType)
        // Both refreshes run only after uploadFiles returns.
        viewModel.refreshFileUploads()
        viewModel.refreshContent()
    }
}
