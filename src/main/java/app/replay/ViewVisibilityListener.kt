/*
 * Relays view visibility changes to the recorder, marking each view visible or hidden while
 * holding the recorder's monitor.
 */
package app.replay

import android.view.View
import app.pelnotra.e_2

class ViewVisibilityListener(val recorder: SessionRecorder) : e_2 {

    override fun a(view: View, visible: Boolean) {
        synchronized(recorder) {
            if (visible) {
                recorder.markVisible(view)
            } else {
                recorder.markHidden(view)
            }
        }
    }
}
