/*
 * Reacts to a failed task by launching a coroutine on the main dispatcher that hands both
 * callbacks, the file and the URL, unchanged, to the repository's fileCachedJob.
 */
package app.media

import android.net.Uri
import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class DownloadFallbackListener(
    private val fallbackCallback: (String, Uri) -> Unit,
    private val file: File,
    private val callback: (String) -> Unit,
    private val repository: MediaRepositoryImpl,
    private val url: String
) : OnFailureListener {

    /**
     * A new scope is created on each failure, so the launched job is tied to no caller's
     * lifecycle, and the exception itself is not used.
     */
    override fun onFailure(it: Exception) {
        // Hand the download over to the repository on the main dispatcher
        CoroutineScope(Dispatchers.Main).launch {
            repository.fileCachedJob(fallbackCallback, file, callback, url)
        }
    }
}
