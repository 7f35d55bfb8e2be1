/*
 * Runs one repeat tick for RepeatClickTouchListener, reading its pressed view, handler and
 * runnable. An enabled view reschedules the tick 50 ms later and clicks; a disabled one stops the
 * loop and releases the press.
 */
package ui.widgets

import app.ime.DeleteClickListener

class RepeatClickRunnable constructor(
    val owner: RepeatClickTouchListener,
    val clickListener: DeleteClickListener
) : Runnable {

    override fun run() {
        val v = owner.pressedView!!
        val repeatRunnable = owner.repeatRunnable
        val handler = owner.handler
        if (v.isEnabled) {
            val deleteSpeedMs: Long = 50
            handler.postDelayed(repeatRunnable, deleteSpeedMs)

            val view = owner.pressedView
            clickListener.onClick(view)
        }
        else {
            handler.removeCallbacks(repeatRunnable)
            owner.pressedView!!.isPressed = false
            owner.pressedView = null
        }
    }
}
