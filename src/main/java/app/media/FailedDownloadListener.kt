package app.media

import com.google.android.gms.tasks.OnFailureListener
import java.io.File

// this OnFailureListener is intended to be called if @param file cannot be loaded from FireStore
class FailedDownloadListener(
    private val file: File,
    private val errorCallback: (String) -> Unit,
    private val imageUrl: String
) : OnFailureListener {
    /**
     * Deletion happens before the error callback, and its result is ignored, so a failed delete
     * goes unreported.
     */
    override fun onFailure(ex: Exception) {
        // Don't keep the file of a failed download
        file.delete()
        errorCallback("Error loading image $imageUrl from FireStore: ${ex.localizedMessage}")
    }
}
