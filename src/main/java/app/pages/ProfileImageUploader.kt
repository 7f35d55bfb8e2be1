/*
 * Uploads the image at the given URI string as IMAGE content under the upload key, and returns the
 * repository call's result.
 */
package app.pages

import android.net.Uri
import co.selnenia.blisskeyboard.data.models.content.ContentType

internal class ProfileImageUploader(val viewModel: PagesViewModel, val imageUri: kotlin.String?, val uploadKey: kotlin.String) {
    suspend fun upload()  = viewModel.calvoRiaRepository.uploadContentImage(
        Uri.parse(imageUri),
        null,
        uploadKey,
        ContentType.IMAGE
    )
}
