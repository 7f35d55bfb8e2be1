package app.media

import android.net.Uri
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Fetches the media stored under [imageUri] for a gallery save, in the form the board editor's
 * image saves call it: [onSuccess] gets the file's local Uri (and saves it), [onError] the
 * failure's message. Returns once one of them has run, so a batch of saves can wait for all.
 */
suspend fun MediaRepository.saveToGallery(
    imageUri: String,
    onLoading: () -> Any?,
    onSuccess: (Uri) -> Unit,
    onError: (String) -> Unit,
) = suspendCancellableCoroutine { continuation ->
    loadMediaUri(
        imageUri,
        { onLoading() },
        { uri -> onSuccess(uri); continuation.resume(Unit) },
        { message -> onError(message); continuation.resume(Unit) },
    )
}
