/*
 * Builds an event with a content_type property, checked with putIfNotNull rather than the blank
 * check most events here use.
 */
package app.analytics2

import app.map.putIfNotNull

internal class ContentTypeEvent(
    eventName: String,
    contentType: String?
) : AnalyticsEvent(eventName, mutableMapOf<String, String>().apply {
    putIfNotNull("content_type", contentType)
})
