/*
 * Uploads an image chosen by the user through the view model's media repository, keyed by the
 * current user's id and a new random index key; a null Uri does nothing.
 */
package app.pages

import android.net.Uri
import app.video.CacheKeys
import kotlin.jvm.internal.Ref

internal class PickedImageUploader(private val viewModel: PagesViewModel) : (Uri?) -> Unit {
override fun invoke(uri: Uri?) {
    if (uri != null) {
        // The size boxes start at 1280 by 960 and the same boxes go to both SizeCallback and
        // ImageSavedHandler, so each sees values the other writes.
        val width = Ref.IntRef().apply { element = 1280 }
        val height = Ref.IntRef().apply { element = 960 }

        // Build a random id for the uploaded image
        val id = CacheKeys.buildIndexKey(0,
            CacheKeys.randomString(28))

        // With no signed-in user the owner id is an empty string.
        viewModel.mediaRepository.uploadFile(
            viewModel.firebaseAuth.currentUser?.uid ?: "",
            id,
            null,
            uri,
            true,
            SizeCallback(
                width, height
            ),
            ImageSavedHandler(
                viewModel,
                id,
                height,
                width
            ),
            ImageSaveErrorLogger()
        )
    }
}
}
