package app.media

import androidx.core.content.FileProvider
import co.selnenia.blisskeyboard.BoardsApp
import com.google.firebase.storage.FileDownloadTask
import java.io.File

class CopyAndShareHandler(
    private val repository: MediaRepositoryImpl,
    private val sourceFile: File,
    private val targetFile: File,
    private val callback: (android.net.Uri) -> Unit
) : (FileDownloadTask.TaskSnapshot) -> Unit {

    /**
     * The snapshot is not read; the target file is written before its content URI reaches the
     * callback.
     */
    override fun invoke(snapshot: FileDownloadTask.TaskSnapshot) {
        // Save the source file to the target file
        repository.saveThumbnail(sourceFile, targetFile)

        // Get a content URI for the target file
        val uri = FileProvider.getUriForFile(BoardsApp.appContext, BoardsApp.appContext.packageName + ".provider", targetFile)
        callback(uri)
    }
}
