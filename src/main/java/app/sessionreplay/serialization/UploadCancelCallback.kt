package app.sessionreplay.serialization

import timber.log.Timber

/** An upload's error callback: the failed upload is logged and nothing is added. */
class UploadCancelCallback : (String) -> Unit {
    override fun invoke(message: String) {
        Timber.e(message)
    }
}
