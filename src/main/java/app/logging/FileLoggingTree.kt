/*
 * Writes Timber log calls as timestamped lines into a per-session text file kept under the app
 * cache directory. Construction creates the directory, names a file from the current time and
 * appends a first entry. Each later log call checks that the file still exists and creates a new
 * one if it is gone, then opens, appends to and closes a writer for that single entry. The current
 * file reference is shared by log and createLogFile, and log is synchronized so that entries and
 * file switches from different threads do not interleave. When a write fails, the entry goes to
 * Logcat instead.
 */
package app.logging

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

class FileLoggingTree(private val context: Context) : Timber.Tree() {

        /**
         * The directory is created only in init, so if it is later removed, createNewFile throws
         * and createLogFile falls back to filesDir.
         */
        private val logDirectory = File(context.cacheDir, "timber_logs")
        private var currentFile: File? = null
        /**
         * Names have one-second precision, so two files created in the same second share a name,
         * and createNewFile then reuses the existing file.
         */
        private val fileNameFormat = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault())
        private val entryFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())

    init {
            logDirectory.mkdirs()
                createLogFile()

            // Write a test entry directly to verify file creation works
            currentFile?.let { file ->
                        try {
                            FileWriter(file, true).use { writer ->
                                        writer.append("${entryFormat.format(Date())} I/FileLoggingTree: Log file created at ${Date()}\n")
                                    }
                        } catch (e: Exception) {
                            Log.e("FileLoggingTree", "Failed to write initial log entry: ${e.message}", e)
                        }
                    }
        }

    @Synchronized
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // Create a new file if current one doesn't exist
            if (currentFile?.exists() != true) {
                        Log.d("FileLoggingTree", "Log file doesn't exist, creating new one")
                        createLogFile()
                    }

            // Format the log entry
            val time = entryFormat.format(Date())
            // Priorities other than the six android.util.Log levels print as "?".
            val level = when (priority) {
                Log.VERBOSE -> "V"
                Log.DEBUG -> "D"
                Log.INFO -> "I"
                Log.WARN -> "W"
                Log.ERROR -> "E"
                Log.ASSERT -> "A"
                else -> "?"
            }

            // A null tag is printed as the literal text null.
            val logEntry = "$time $level/${tag}: $message\n"

            // Write to file with error handling - create a new writer each time
            currentFile?.let { file ->
                        try {
                            // The file is opened in append mode for every entry, so no writer
                            // stays open between calls.
                            FileWriter(file, true).use { writer ->
                                        writer.append(logEntry)
                                        t?.let { throwable ->
                                            writer.append(Log.getStackTraceString(throwable) + "\n")
                                        }
                                    }
                        } catch (e: Exception) {
                            Log.e("FileLoggingTree", "Error writing to log file: ${e.message}", e)
                            // The failed entry is sent to Logcat with its original priority and
                            // tag, but without the throwable.
                            Log.println(priority, tag, message)
                        }
                    }
        }

    private fun createLogFile() {
            val timestamp = fileNameFormat.format(Date())
            currentFile = File(logDirectory, "session_log_${timestamp}.txt")

        try {
            val created = currentFile?.createNewFile() ?: false
            if (created && currentFile?.exists() != true) {
                Log.e("FileLoggingTree", "Failed to create new log file: ${currentFile?.absolutePath}")
            }
        } catch (e: Exception) {
            Log.e("FileLoggingTree", "Error creating log file: ${e.message}", e)
            // Try in app's files directory as fallback
            currentFile = File(context.filesDir, "session_log_${timestamp}.txt")
            // This fallback runs only when the first createNewFile throws, not when it returns
            // false.
            try {
                currentFile?.createNewFile()
            } catch (e2: Exception) {
                Log.e("FileLoggingTree", "Fallback log file creation failed: ${e2.message}", e2)
            }
        }
    }
}
