package analytics

import logging.Logger

/** Logs a caught failure that the screen carries on from: the message and its detail. */
fun logError(message: String, detail: String?) {
    Logger.Crashlytics.log(message + detail)
}
