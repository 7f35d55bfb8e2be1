/*
 * Builds an event under the given name with an optional error property.
 */
package app.analytics2

import app.map.putIfNotBlank

internal class ErrorEvent(
    error: String?,
    eventName: String,
) : AnalyticsEvent(eventName, mutableMapOf<String, String>().apply {
    putIfNotBlank("error", error)
})
