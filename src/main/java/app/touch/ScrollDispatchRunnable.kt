package app.touch

import android.graphics.Point
import sessionreplay.models.TouchEvent

class ScrollDispatchRunnable(val owner: TouchGestureHandler) : Runnable {
	override fun run() {
		// The flag is cleared first, so a repeated run does nothing until onScroll sets it again.
		if (owner.scrolling) {
			owner.scrolling = false
			val origin = owner.downPoint
			if (origin != null) {
				val endPoint = Point(owner.scrollX.toInt(), owner.scrollY.toInt())
				val deltaX = endPoint.x - origin.x
				val deltaY = endPoint.y - origin.y
				// Equal movement on both axes, including no movement, is reported as "right".
				val direction = if (Math.abs(deltaX) > Math.abs(deltaY)) {
					if (deltaX > 0) "right" else "left"
				} else if (Math.abs(deltaY) > Math.abs(deltaX)) {
					if (deltaY > 0) "down" else "up"
				} else "right"

				EventPublisher.handleTouchEvent(
					TouchEvent(
						point = origin,
						point2 = endPoint,
						touchingScreen = true,
						scrollDirection = direction,
					)
				)
			}
			// Runs even when there is no down point, so touch state is always cleared after a
			// scroll.
			owner.listener.resetTouchState()
		}
	}
}
