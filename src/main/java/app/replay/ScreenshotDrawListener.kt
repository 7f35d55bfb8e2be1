/*
 * Forwards every draw pass of the observed view tree to the recorder as a screenshot request.
 */
package app.replay

import android.view.ViewTreeObserver

class ScreenshotDrawListener(val recorder: SessionRecorder) : ViewTreeObserver.OnDrawListener {

    override fun onDraw() {
        recorder.scheduleScreenshot()
    }
}
