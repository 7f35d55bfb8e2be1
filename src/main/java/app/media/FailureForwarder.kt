package app.media

import app.ui.uploadvideo.UploadErrorHandler
import com.google.android.gms.tasks.OnFailureListener

class FailureForwarder (
    private val failureCallback: UploadErrorHandler
) : OnFailureListener {

    /**
     * The exception itself is forwarded unchanged, so callers can inspect it.
     */
    override fun onFailure(it: Exception) {
        failureCallback(it)
    }
}
