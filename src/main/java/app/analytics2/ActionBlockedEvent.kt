/*
 * Builds the analytics event for a blocked action, with error_code added through putIfNotBlank.
 */
package app.analytics2

import app.map.putIfNotBlank

internal class ActionBlockedEvent(
    eventName: String = "app_action_blocked",
    errorCode: String? = null
) : AnalyticsEvent(eventName, mutableMapOf<String, String>().apply {
    putIfNotBlank("error_code", errorCode)
})
