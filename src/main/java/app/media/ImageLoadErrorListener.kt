/*
 * Reports a failed image load as a message naming imageUrl and the exception's localized text.
 */
package app.media

import com.google.android.gms.tasks.OnFailureListener

class ImageLoadErrorListener (
    private val imageUrl: String,
    private val callback: (String) -> Unit
) : OnFailureListener {

    override fun onFailure(ex: Exception) {
        callback("Error loading image $imageUrl from FireStore: ${ex.localizedMessage}")
    }
}
