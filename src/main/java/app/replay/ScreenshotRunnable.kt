/*
 * Captures one screenshot through the recorder, then clears the recorder's pending-screenshot
 * flag, in that order.
 */
package app.replay

import app.logging.DebugLog

class ScreenshotRunnable(val recorder: SessionRecorder) : Runnable {

    override fun run() {
        DebugLog.info("View hierarchy changed or touch event, capturing screenshot")
        recorder.captureScreenshot()
        recorder.screenshotPending = false
    }
}
