package app.analytics2

/** A page editor event: [eventType] is its name, [dataMap] its properties. */
class PageMappedEvent(eventType: String, dataMap: Map<String, String>) : AnalyticsEvent(eventType, dataMap)
