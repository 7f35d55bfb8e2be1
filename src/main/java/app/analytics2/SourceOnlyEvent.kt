/*
 * Event named by event, with source as its one property, passed through putIfNotBlank.
 */
package app.analytics2

import app.map.putIfNotBlank

class SourceOnlyEvent(event: String, source:String?) : AnalyticsEvent(
    eventName = event,
    properties = mutableMapOf<String, String>().apply {
        putIfNotBlank("source", source )
    })
