package logging

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * The app's log: debug lines through Timber, and [Crashlytics] for lines that also go into the
 * log attached to crash reports. [setTag] and [tag] name the next line only, as in Timber.
 */
object Logger {

    fun log(message: String) {
        Timber.d(message)
    }

    fun setTag(tag: String) {
        Timber.tag(tag)
    }

    fun tag(tag: String): Timber.Tree = Timber.tag(tag)

    fun d(t: Throwable?, message: String) {
        Timber.d(t, message)
    }

    /** Logs to Timber and to the Crashlytics log; errors are recorded as non-fatal reports. */
    class DebugLogTree {
        private var nextTag: String? = null

        fun tag(tag: String) {
            nextTag = tag
        }

        private fun line(message: String): String {
            val tag = nextTag
            nextTag = null
            return if (tag != null) "$tag: $message" else message
        }

        fun log(message: String) {
            val text = line(message)
            Timber.d(text)
            FirebaseCrashlytics.getInstance().log(text)
        }

        fun info(message: String) {
            val text = line(message)
            Timber.i(text)
            FirebaseCrashlytics.getInstance().log(text)
        }

        fun debug(message: String) = log(message)

        fun write(message: String) = log(message)

        fun error(t: Throwable, message: String) {
            val text = line(message)
            Timber.e(t, text)
            FirebaseCrashlytics.getInstance().log(text)
            FirebaseCrashlytics.getInstance().recordException(t)
        }
    }

    @JvmField
    val Crashlytics = DebugLogTree()

    /** The plain log itself, for callers that name it as Logger.Default. */
    val Default: Logger get() = this
}
