package app.touch

import app.events.EventService
import java.util.concurrent.ExecutorService
import sessionreplay.models.ScreenshotEvent
import sessionreplay.models.TouchEvent

/**
 * Turns raw touch and screenshot events into session events on a serial queue.
 */
class TouchEventDispatcher(val eventService: EventService) : TouchEventListener {
	
	/**
	 * Must be assigned before the first event arrives, or execute throws
	 * UninitializedPropertyAccessException. Events keep their arrival order only if this executor
	 * runs one task at a time.
	 */
	lateinit var eventSerialQueue: ExecutorService
	
	val eventPublisher: EventPublisher = EventPublisher
	
	override fun onTouchEvent(event: TouchEvent) {
		// Offload processing to the eventSerialQueue
		this.eventSerialQueue.execute(
			TouchEventRunnable(event, this)
		)
	}
	
	override fun onImageEvent(event: ScreenshotEvent) {
		// Offload processing to the eventSerialQueue
		this.eventSerialQueue.execute(
			ScreenshotEventRunnable(event, this)
		)
	}
}
