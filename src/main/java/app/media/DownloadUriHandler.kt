/*
 * Success handler for a Firebase file download that reports the downloaded file's absolute path
 * together with a FileProvider content URI for it; the snapshot goes unread.
 */
package app.media

import android.net.Uri
import androidx.core.content.FileProvider
import co.selnenia.blisskeyboard.BoardsApp
import com.google.firebase.storage.FileDownloadTask
import java.io.File

class DownloadUriHandler(
    private val pathUriCallback: (String, Uri) -> Unit,
    private val file: File
) : (FileDownloadTask.TaskSnapshot) -> Unit {

    override fun invoke(snapshot: FileDownloadTask.TaskSnapshot) {
        // Absolute path of the downloaded file
        val path = file.absolutePath

        val uri = FileProvider.getUriForFile(BoardsApp.appContext, BoardsApp.appContext.packageName + ".provider", file)
        pathUriCallback(path, uri)
    }
}
