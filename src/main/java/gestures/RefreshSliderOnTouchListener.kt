/*
 * Detects a pull-down on a view. The press's screen Y is stored, and on release the new Y is
 * compared against it.
 */
package gestures

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * A downward drag of at least [REFRESH_DISTANCE_PX] on the view, released, runs [onRefresh].
 */
class RefreshSliderOnTouchListener(private val onRefresh: () -> Unit) : View.OnTouchListener {
    private var startY = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> startY = event.rawY
            // Down at 200 and up at 310 gives 110, which is at least 100, so refresh runs. An
            // upward drag gives a negative distance and never refreshes.
            MotionEvent.ACTION_UP -> if (event.rawY - startY >= REFRESH_DISTANCE_PX) onRefresh()
        }
        return true
    }

    companion object {
        const val REFRESH_DISTANCE_PX = 100
    }
}
