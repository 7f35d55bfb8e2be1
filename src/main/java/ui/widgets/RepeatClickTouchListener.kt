/*
 * Repeats a click while a view is held. A down clicks at once, gives haptic feedback and schedules
 * RepeatClickRunnable after 200 ms, which then keeps clicking every 50 ms. An up or cancel removes
 * the pending repeat and clears the pressed state.
 */
package ui.widgets

import android.os.Handler
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import app.ime.DeleteClickListener

class RepeatClickTouchListener(val clickListener: DeleteClickListener) : View.OnTouchListener {
    var pressedView: View? = null
    /**
     * The no-argument Handler binds to the looper of the creating thread, so the listener must be
     * built on a thread that has one, such as the main thread.
     */
    val handler = Handler()
    val delayMillis: Int = 200
    val repeatRunnable = RepeatClickRunnable(this, clickListener)

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {

                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)

                handler.removeCallbacks(repeatRunnable)
                handler.postDelayed(repeatRunnable, delayMillis.toLong())

                pressedView = view
                view.isPressed = true

                clickListener.onClick(view)
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacks(repeatRunnable)
                // the repeat runnable clears the view once it is disabled while still held
                pressedView?.isPressed = false
                pressedView = null
                return true
            }

            else -> return false
        }
    }
}
