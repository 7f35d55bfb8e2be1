package app.touch

import app.logging.DebugLog
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.core.FirestoreClient
import sessionreplay.models.SessionEvent
import sessionreplay.models.SessionEventData
import sessionreplay.models.TouchEvent
import java.util.Date

/**
 * Turns a touch gesture into a session event
 */
class TouchEventRunnable : Runnable {
	
	/**
	 * Set only by the constructors: 0 means param1 and param2 hold a touch event and its
	 * dispatcher, 1 means the other pair; run() casts them back on that basis.
	 */
	val type: Int
	val param1: Any
	val param2: Any
	
	constructor(
		param1: TouchEvent,
		param2: TouchEventDispatcher
	) {
		this.type = 0
		this.param1 = param1
		this.param2 = param2
	}
	
	constructor(
		listener: FirestoreClient,
		document: EventListener<*>
	) {
		this.type = 1
		this.param1 = listener
		this.param2 = document
	}
	
	override fun run() {
		when (this.type) {
			0 -> {
				
				val touchEvent = this.param1 as TouchEvent
				val eventDispatcher = this.param2 as TouchEventDispatcher
				
				// Seconds as a Double, e.g. 1_000_000 ms gives 1000.0, so the next line gives
				// 1_000_000 - 800 = 999_200 ms.
				val time = Date().time / 1000.0
				// Timestamp is shifted 800 ms into the past
				val timestamp: Long = (time * 1000 - 8 * 100).toLong()
				val event = SessionEvent(
					type = 3,
					data = SessionEventData.MouseInteraction(
						touchEvent.point.x,
						touchEvent.point.y
					),
					timestamp = timestamp
				)
				DebugLog.log("Received touch event: $event")
				eventDispatcher.eventService.record(event)
			}
			
			else -> {
				FirestoreClient.n(this.param1 as FirestoreClient, this.param2 as EventListener<*>)
			}
		}
	}
}
