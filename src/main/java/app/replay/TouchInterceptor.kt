package app.replay

import android.view.MotionEvent
import app.pelnotra.b_2
import app.pelnotra.g_2
import fe.`d_2$c`

class TouchInterceptor(val recorder: SessionRecorder) : g_2 {

    override fun a(
        motionEvent: MotionEvent,
        dispatch: `d_2$c`
    ): b_2 {
        // Touches are only fed to the gesture handler while touch capture is enabled
        if (recorder.touchEnabled) {
            recorder.touchHandler.gestureDetector.onTouchEvent(motionEvent)
        }

        // The event is always passed to dispatch, whether or not capture is on, so the app still
        // receives every touch.
        return dispatch.invoke(motionEvent) as b_2
    }
}
