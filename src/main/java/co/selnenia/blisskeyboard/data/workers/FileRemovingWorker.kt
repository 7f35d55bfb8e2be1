/*
 * Background WorkManager job that deletes the single file whose path arrives in its input data
 * under fileToBeRemoved.
 */
package co.selnenia.blisskeyboard.data.workers

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.io.File

class FileRemovingWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        // The as? cast gives null when the key is absent or its value isn't a String.
        val filePath = inputData.keyValueMap["fileToBeRemoved"] as? String
        // Success only means delete() threw nothing, since its Boolean return isn't checked; a
        // null path or a thrown exception gives failure.
        return if (filePath?.let { path ->
                runCatching {
                    File(path).delete()
                }
            }?.isSuccess == true) Result.success()
        else Result.failure()
    }
}
