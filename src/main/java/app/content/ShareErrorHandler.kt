package app.content

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation
import timber.log.Timber

/**
 * Resumes a suspended share with a failure when media sharing fails.
 *
 * @property continuation Suspended share coroutine continuation.
 */
class ShareErrorHandler(
    private val continuation: CancellableContinuation<String>
) : (String) -> Unit {

    /**
     * Logs the error and resumes the continuation with a [ShareException].
     *
     * @param error Error message describing share preparation failure.
     */
    override fun invoke(error: String) {
        Timber.d("### $error")
        // A continuation may be resumed only once; calling this after another handler resumed it
        // throws IllegalStateException.
        continuation.resumeWithException(ShareException(error))
    }
}
