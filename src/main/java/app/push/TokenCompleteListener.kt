/*
 * Passes the outcome of the token task to the caller's callback. On success it passes task.result;
 * on failure it logs the error through the owner's pushLogger and passes null.
 */
package app.push

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

internal class TokenCompleteListener(
    private val owner: DeviceTokenFetcher,
    private val onComplete: (deviceToken: String?) -> Unit,
) : OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        val pushLogger = owner.pushLogger
        val onComplete = onComplete
        if (task.isSuccessful) {
            val deviceToken: String = task.result
            pushLogger.logSink.info("Got current device token: $deviceToken", "Push")
            onComplete(deviceToken)
        } else {
            // The exception can be null on failure, so e?.message may print "null" and a null
            // throwable is logged.
            val e = task.exception
            pushLogger.logSink.error("Failed to get device token with error: ${e?.message}", "Push", e)
            onComplete(null)
        }
    }
}
