package download

import android.net.Uri

/** Progress of downloading one media file: pending, percent done, then the file's Uri or a failure. */
sealed class DownloadState {
    object DownloadPending : DownloadState()

    data class DownloadProgress(val progress: Int) : DownloadState()

    data class DownloadStarted(val uri: Uri?) : DownloadState()

    data class DownloadFailed(val message: String?) : DownloadState()
}
