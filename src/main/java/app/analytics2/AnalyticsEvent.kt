/*
 * Base analytics event: a name plus string properties; the one-argument constructor sends none.
 */
package app.analytics2

open class AnalyticsEvent(open val eventName: String, val properties: Map<String, String>) {
    constructor(eventName: String) : this(eventName, emptyMap())
}
