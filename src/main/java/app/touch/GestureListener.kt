package app.touch

import android.graphics.Point
import android.view.GestureDetector
import android.view.MotionEvent
import sessionreplay.models.TouchEvent

class GestureListener(val owner: TouchGestureHandler) :
	GestureDetector.SimpleOnGestureListener() {

	override fun onDown(event: MotionEvent): Boolean {
		owner.downPoint = Point(event.x.toInt(), event.y.toInt())
		owner.listener.startLazyLoopIfNeeded()
		// GestureDetector sends later scroll and tap callbacks only if onDown returns true.
		return true
	}

	override fun onScroll(
		event: MotionEvent?,
		event1: MotionEvent,
		distanceX: Float,
		distanceY: Float
	): Boolean {
		val runnable = owner.scrollRunnable
		val handler = owner.handler

		if (!owner.scrolling) {
			owner.scrolling = true
		}

		// Only the latest position is kept. The scroll's start is the down point.
		owner.scrollX = event1.x
		owner.scrollY = event1.y

		// Debounce: the repost restarts the 200 ms wait on every onScroll, so one scroll event
		// fires 200 ms after the last movement.
		handler.removeCallbacks(runnable)
		handler.postDelayed(runnable, 200)
		return true
	}

	override fun onSingleTapUp(event: MotionEvent): Boolean {
		EventPublisher.handleTouchEvent(
			TouchEvent(
				point = Point(event.x.toInt(), event.y.toInt()),
				point2 = Point(event.x.toInt(), event.y.toInt()),
				touchingScreen = false,
				scrollDirection = null,
			)
		)
		owner.listener.resetTouchState()
		return true
	}
}
