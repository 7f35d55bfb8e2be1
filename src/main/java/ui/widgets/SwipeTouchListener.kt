/*
 * Maps horizontal flings to onSwipeRight or onSwipeLeft, which subclasses override, and returns
 * their result from onFling; every other gesture returns false.
 */
package ui.widgets

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

abstract class SwipeTouchListener(context: Context) : View.OnTouchListener {
    val gestureDetector: GestureDetector = GestureDetector(context, GestureListener())

    open fun onSwipeRight(): Boolean = false
    open fun onSwipeLeft(): Boolean  = false

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
    	override fun onFling(event1: MotionEvent?, event2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
    		if (event1 == null) {
	    		return false
			}

			val swipeThreshold = 100
			val velocityThreshold = 100

			try {
				val diffY = event2.y - event1.y
				val diffX = event2.x - event1.x

				// A fling counts only when it moves further sideways than vertically and both its
				// distance and its speed exceed 100. Example: dx 150, dy 40 and vx 300 call
				// onSwipeRight; dx -150 calls onSwipeLeft.
				if (abs(diffX) > abs(diffY)) {
					if (abs(diffX) > swipeThreshold && abs(velocityX) > velocityThreshold) {
						return when {
							diffX > 0 -> onSwipeRight()
							else -> onSwipeLeft()
						}
					}
				}
				else if (abs(diffY) > swipeThreshold && abs(velocityY) > velocityThreshold) {
					return false
				}
			}
			catch (exception: Exception) {
				exception.printStackTrace()
			}

			return false
		}
	}
}
