package app.content

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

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
        Sh.a_2.a.a("### $error")
        // A continuation may be resumed only once; calling this after another handler resumed it
        // throws IllegalStateException.
        continuation.resumeWithException(ShareException(error))
    }
}
