/*
 * Deletes files in the cache's timber_logs folder that were last modified over 24 hours ago. The
 * work is launched on the given scope and dispatcher, so invoke returns at once; each deletion and
 * the finish are logged.
 */
package app.logs.cleanup

import timber.log.Timber
import app.action.Action
import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.TimeUnit

class OldLogFilesCleaner(
    context: Context,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher
) : Action {

    private val logDir = File(context.cacheDir, "timber_logs")

    override operator fun invoke() {
        scope.launch(dispatcher) {
            if (!logDir.exists()) {
                Timber.tag("CleanupOldLogFiles")
                Timber.i("Log directory does not exist, no old log files to delete.")
                return@launch
            }

            val currentTime = System.currentTimeMillis()
            // 24 hours is 86,400,000 ms, so a currentTime of 100,000,000 gives a cutoff of
            // 13,600,000.
            val twentyFourHoursAgo = currentTime - TimeUnit.HOURS.toMillis(24)

            // A null listing, such as for a path that is not a directory, deletes nothing but
            // still logs completion.
            logDir.listFiles()?.forEach { file ->
                if (file.lastModified() < twentyFourHoursAgo) {
                    try {
                        Timber.tag("CleanupOldLogFiles")
                        Timber.i("Deleting old log file: ${file.name}")
                        file.delete()
                    } catch (e: Exception) {

                        Timber.tag("CleanupOldLogFiles")
                        Timber.e(e,"Failed to delete old log file: ${file.name}")
                    }
                }
            }
            Timber.tag("CleanupOldLogFiles")
            Timber.i("Cleanup of old log files completed.")
        }
    }
}
