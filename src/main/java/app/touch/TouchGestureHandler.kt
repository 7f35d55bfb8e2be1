package app.touch

import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import app.replay.ReplayController

class TouchGestureHandler(
	context: Context,
	val listener: ReplayController,
) {
	/**
	 * Main looper, so the delayed scroll runnable runs on the UI thread.
	 */
	val handler: Handler = Handler(Looper.getMainLooper())
	var scrolling = false
	var scrollX = 0f
	var scrollY = 0f
	var downPoint: Point? = null
	/**
	 * One shared instance, so removeCallbacks in onScroll can cancel the pending post.
	 */
	val scrollRunnable = ScrollDispatchRunnable(this)
	val gestureDetector: GestureDetector =
		GestureDetector(context, GestureListener(this))

}
