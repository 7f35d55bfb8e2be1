/*
 * Caller-named event whose only property is the given source.
 */
package app.analytics2

class NamedSourceEvent(
    eventName: String,
    source: String
) : AnalyticsEvent(eventName = eventName, properties = mapOf("source" to source))
