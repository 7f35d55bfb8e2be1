/*
 * Hands the selected file URIs and content type to the view model's uploadFiles, leaving every
 * other argument null or false.
 */
package app.garrinor

import android.net.Uri
import co.selnenia.blisskeyboard.data.models.content.ContentType

class FilesSelectedUploadJob(
    private val viewModel: CalvoRiaViewModel,
    private val selectedFiles: ArrayList<Uri>,
    private val contentType: ContentType,
) {

    suspend fun invoke() {
        viewModel.uploadFiles(selectedFiles, null, null, null, false,
            null, contentType)
    }
}
