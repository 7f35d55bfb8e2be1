/*
 * Event with a caller-given name; the question property is a fixed constant, and contentType is
 * optional, defaulting to null.
 */
package app.analytics2

import app.map.putIfNotBlank

class KeyboardIconQuestionEvent(
    eventName: String,
    contentType: String? = null
) : AnalyticsEvent(
    eventName = eventName,
    properties = mutableMapOf<String, String>().apply {
        putIfNotBlank("content_type", contentType)
        putIfNotBlank("question", "do_you_see_keyboard_icon")
    }
)
