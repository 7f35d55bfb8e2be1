/*
 * Acts as an uncaught-exception handler that writes a fatal report, with the thread's name, id and
 * state, through Logger.Default. If that call throws, both the logging error and the original
 * exception go to android.util.Log instead; either way the finally block then calls
 * handleOriginalException, which logs one error line.
 */
package app.di2

import android.util.Log
import logging.Logger

class CrashLogger : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            Logger.Default.d(
                throwable, "FATAL EXCEPTION in thread: ${thread.name} (${thread.id}), state: ${thread.state}"
            )
        } catch (inner: Throwable) {
            handleLoggingFailure(throwable, inner)
        } finally {
            handleOriginalException(throwable)
        }
    }

    private fun handleLoggingFailure(original: Throwable, loggingError: Throwable) {
        Log.e("v", "Failed to log exception", loggingError)
        Log.e("v", "Original exception: ${original.message}", original)
    }

    private fun handleOriginalException(e: Throwable) {
        Log.e("v", "No original handler to delegate to!")
    }
}
