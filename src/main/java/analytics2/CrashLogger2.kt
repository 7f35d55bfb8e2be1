/*
 * Forwards messages and exceptions to Firebase Crashlytics through one shared instance; plain
 * strings are wrapped in new Exception objects so they are recorded as non-fatal reports.
 */
package analytics2

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.setCustomKeys

object CrashLogger2 {

    val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    fun logMessage(e: String) {
        crashlytics.recordException(Exception(e))
    }

    fun logWithKeys(e: String, keys: Map<String, String>) {
        // Keys are set before recording so the report below carries them.
        crashlytics.setCustomKeys {
            keys.forEach { (name, value) ->
                key(name, value)
            }
        }

        crashlytics.recordException(Exception(e))
    }

    fun logException(e: Exception) {
        crashlytics.recordException(e)
    }

    /** Adds the message, followed by [detail] when given, to the log sent with the next report. */
    fun log(message: String, detail: String? = null) {
        // A null detail adds nothing, and the two parts are joined with no separator.
        crashlytics.log(message + (detail ?: ""))
    }

    fun setUserIdentifier(id: String) {
        crashlytics.setUserId(id)
    }
}
