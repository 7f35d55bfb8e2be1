/*
 * Downloads a URL into a file and reports progress to the flow collector as DownloadState values.
 * If the file is already there, it emits DownloadStarted(null) at once. Otherwise it copies the
 * stream in 1024-byte chunks and emits DownloadStarted(null) when done. On any failure it deletes
 * the partial file.
 */
package download

import download.DownloadState
import download.DownloadState.DownloadFailed
import download.DownloadState.DownloadProgress
import download.DownloadState.DownloadStarted
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

suspend fun FlowCollector<DownloadState>.downloadFileCoroutine(
    file: File,
    url: String,
    expectedSize: Int,
) {
    if (file.exists()) {
        // An existing file is treated as already downloaded, so no progress values are emitted.
        emit(DownloadStarted(null))
        return
    }

    try {
        BufferedInputStream(FirebasePerfUrlConnection.openStream(URL(url))).use { inputStream ->
            // Skip writing the file once the coroutine is no longer active
            if (!coroutineContext.isActive) {
                return@use
            }

            FileOutputStream(file).use { outputStream ->
                val dataBuffer = ByteArray(1024)
                var readBytes: Int
                // This is a Float so the percentage math below is not cut short by integer
                // division. For example, 1024 bytes read of an expectedSize of 2048 gives 50.
                var downloadedBytes = 0f

                // read returns -1 at the end of the stream. Chunks can be shorter than the
                // 1024-byte buffer, so only readBytes are counted and written.
                while (inputStream.read(dataBuffer, 0, 1024).also { readBytes = it } != -1) {
                    downloadedBytes += readBytes
                    // Progress as a percentage of the expected size
                    emit(DownloadProgress((downloadedBytes / expectedSize * 100).toInt()))
                    outputStream.write(dataBuffer, 0, readBytes)
                }
            }
        }
        emit(DownloadStarted(null))
    } catch (e: CancellationException) {
        // Cancellation deletes the partial file and is then rethrown so the coroutine still ends
        // as cancelled rather than reporting a failure.
        file.delete()
        throw e
    } catch (e: Exception) {
        // Other errors delete the partial file and become a DownloadFailed state instead of being
        // thrown. The message may be null.
        file.delete()
        emit(DownloadFailed(e.localizedMessage))
    }
}
