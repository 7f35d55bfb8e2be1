package app.flow

import android.os.Handler
import android.os.Looper
import observation.StateObserver
import runtime.ContentCallback

class MainThreadDispatcher(val scope: ButtonPanel) : ContentCallback {
	val queue: StateObserver
	var mainHandler: Handler? = null
	var isReady = true
	val pending = ArrayList<Any?>()
	val readyListener: (Unit) -> Unit = {
		isReady = true
	}
	init {
		// Observer callbacks run directly on the main thread; from other threads they are posted to it.
		queue = StateObserver { runnable ->
			if (Looper.myLooper() == Looper.getMainLooper()) {
				runnable()
			} else {
				(mainHandler ?: Handler(Looper.getMainLooper()).also { mainHandler = it })
					.post(MainThreadRunnable(runnable))
			}
		}
	}
	override fun reset() {
		// The current handle is disposed before queued state is cleared.
		queue.handle?.dispose()
		queue.clear()
	}
	override fun onStop() {
	}
	override fun flush() {
		queue.start()
	}
}
