/*
 * Forwards each progress value, typed as Any, straight to progressCallback.
 */
package app.media

import com.google.firebase.storage.OnProgressListener

class ProgressForwarder (
    private val progressCallback: (Any) -> Unit
) : OnProgressListener<Any> {
    override fun onProgress(p0: Any) {
        progressCallback(p0)
    }
}
