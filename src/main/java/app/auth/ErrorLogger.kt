/*
 * Function object that sends each given error message to the crash logger.
 */
package app.auth

import analytics2.CrashLogger2

internal class ErrorLogger : (String) -> Unit {
    override fun invoke(errorMessage: String) {
        CrashLogger2.logMessage(errorMessage)
    }
}
