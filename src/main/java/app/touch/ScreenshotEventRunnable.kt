package app.touch

import app.logging.DebugLog
import android.util.Base64
import app.lazy.SemanticsFlags
import app.lazy.decodeJSON
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.core.FirestoreClient
import org.json.JSONObject
import sessionreplay.models.ScreenshotEvent
import sessionreplay.models.SessionEvent
import java.util.Date

/**
 * Screenshot event handler
 */
class ScreenshotEventRunnable : Runnable {
	
	/**
	 * 0 is set by the screenshot constructor and 1 by the other one; run() casts param1 and param2
	 * to the matching types, so a mismatch throws ClassCastException.
	 */
	val type: Int
	val param1: Any
	val param2: Any
	
	constructor(
		param1: ScreenshotEvent,
		param2: TouchEventDispatcher
	) {
		this.type = 0
		this.param1 = param1
		this.param2 = param2
	}
	
	constructor(
		listener: FirestoreClient,
		document: TaskCompletionSource<*>
	) {
		this.type = 1
		this.param1 = listener
		this.param2 = document
	}
	
	override fun run() {
		when (this.type) {
			0 -> {
				val screenshotData = this.param1 as ScreenshotEvent
				val eventDispatcher = this.param2 as TouchEventDispatcher
				
				var screenshotEvent: SessionEvent? = null
				try {
					// NO_WRAP keeps the Base64 on one line, because a line break inside the JSON
					// string below would make it invalid JSON.
					val encodedString: String = Base64.encodeToString(screenshotData.image, Base64.NO_WRAP)
					// A full-snapshot session event (type 2) that wraps the screenshot in an img
					// inside a styled phone frame. The node ids are fixed, so every screenshot
					// event carries the same ids. The CSS text and the encoded image sit inside
					// JSON string literals, so neither may contain a double quote or a raw line
					// break. Base64 output never does.
					val jsonString = """
			            {
			                "type": 2,
			                "data": {
			                    "discriminator": "node",
			                    "node": {
			                        "type": 0,
			                        "childNodes": [
			                            {
			                                "type": 1,
			                                "name": "html",
			                                "publicId": "",
			                                "systemId": "",
			                                "id": 2
			                            },
			                            {
			                                "type": 2,
			                                "tagName": "html",
			                                "childNodes": [
			                                    {
			                                        "type": 2,
			                                        "tagName": "head",
			                                        "attributes": {},
			                                        "childNodes": [
			                                            {
			                                                "type": 2,
			                                                "tagName": "style",
			                                                "attributes": {},
			                                                "childNodes": [
			                                                    {
			                                                        "type": 3,
			                                                        "textContent": "body { display: flex; justify-content: center; align-items: center; height: 100vh; margin: 0px;}.phone {  padding: 10px; border-radius: 50px; background-color: rgb(51, 51, 51); box-shadow: rgba(0, 0, 0, 0.1) 0px 4px 6px; position: relative; overflow: hidden; }.phone::before, .phone::after { position: absolute; background-color: rgb(0, 0, 0); width: 50px; height: 4px; border-radius: 2px; }.phone::before { top: 8px; left: 50%; transform: translateX(-50%); }.phone::after { bottom: 8px; left: 50%; transform: translateX(-50%); }.screen { width: 100%; height: 100%; display: flex; justify-content: center; align-items: center; background-color: white; border-radius: 40px; }.screen img { width: 100%; height: auto; border-radius: 40px; }",
			                                                        "isStyle": true,
			                                                        "id": 18
			                                                    }
			                                                ],
			                                                "id": 17
			                                            }
			                                        ],
			                                        "id": 4
			                                    },
			                                   {
			                                      "type":2,
			                                      "tagName":"body",
			                                      "attributes":{
			                                         
			                                      },
			                                      "childNodes":[
			                                         {
			                                            "type":2,
			                                            "tagName":"div",
			                                            "attributes":{
			                                               "class":"phone"
			                                            },
			                                            "childNodes":[
			                                               {
			                                                  "type":2,
			                                                  "tagName":"div",
			                                                  "attributes":{
			                                                     "class":"screen"
			                                                  },
			                                                  "childNodes":[
			                                                     {
			                                                        "type":2,
			                                                        "tagName":"img",
			                                                        "attributes":{
			                                                           "src":"data:image/png;base64,$encodedString"
			                                                        },
			                                                        "childNodes":[
			                                                           
			                                                        ],
			                                                        "id":28
			                                                     }
			                                                  ],
			                                                  "id":29
			                                               }
			                                            ],
			                                            "id":27
			                                         }
			                                      ],
			                                      "id":25
			                                   }
			                                ],
			                                "id": 3
			                            }
			                        ],
			                        "id": 1
			                    }
			                },
			                "timestamp": ${Date().time}
			            }
			            """.trimIndent()
					
					// Throws if the template is not valid JSON or does not match SessionEvent. In
					// that case screenshotEvent stays null and nothing is recorded.
					screenshotEvent = jsonString.decodeJSON<SessionEvent>()
					// Replaces the embedded timestamp with a second clock reading taken after
					// decoding, so the recorded value is the later one.
					screenshotEvent.timestamp = Date().time
				} catch (error: Exception) {
					// The error is logged and reported rather than rethrown, so one bad screenshot
					// does not end this task with an exception.
					DebugLog.logError("Error decoding main event JSON: ${error.message}")
					SemanticsFlags.reportError(
						"[SR] Error: Decoding Main Session Event",
						JSONObject().apply { put("Error", error.message ?: "Unknown error") }
					)
				}
				
				// Record the event
				if (screenshotEvent != null) {
					eventDispatcher.eventService.record(screenshotEvent)
				}
			}
			
			else -> {
				FirestoreClient.s(this.param1 as FirestoreClient, this.param2 as TaskCompletionSource<*>)
			}
		}
	}
}
