/*
 * Wraps an analytics event whose only parameter is the message id.
 */
package analytics.event

import app.analytics2.AnalyticsEvent

class MessageEvent(messageId: String, eventName: String) : AnalyticsEvent(
    eventName = eventName,
    mapOf("message_id" to messageId)
)
