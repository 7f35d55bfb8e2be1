/*
 * Two recording failures: disabled, with a default reason, or an initialization error that wraps
 * its cause.
 */
package app.replay

sealed class SessionRecordingException : Exception() {
    data class Disabled(val reason: String = "Recording disabled by remote settings") : SessionRecordingException()
    data class InitializationError(override val cause: Throwable) : SessionRecordingException()
}
