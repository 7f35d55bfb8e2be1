/*
 * Two image states: still loading, or loaded with a content Uri.
 */
package imagepreview

import android.net.Uri

sealed class ImageState {
    data object LOADING : ImageState()

    class Loaded(
        val uri: Uri,
        fileName: String
    ) : ImageState()
}
