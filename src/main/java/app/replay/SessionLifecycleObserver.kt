/*
 * Ties recording to the app lifecycle. On start, recording begins only when the config is enabled
 * and its sample rate is positive. On stop, the recorder pauses and then a flush is requested.
 */
package app.replay

import app.logging.DebugLog
import app.upload.FlushCallback
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class SessionLifecycleObserver(val recorder: SessionRecorder) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        val config = recorder.config
        val enabled = config.enabled
        val sampleRate = config.sampleRate

        if (enabled) {
            DebugLog.info("Session replay auto-start recording is enabled. Sampling rate: $sampleRate%")

            // A zero or negative rate leaves recording off even when it is enabled.
            if (sampleRate > 0.0) {
                recorder.startRecording(sampleRate)
            }
        } else {
            DebugLog.info("Session replay auto-start recording is disabled.")
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        recorder.pause()
        recorder.flusher.request(FlushCallback())
    }
}
