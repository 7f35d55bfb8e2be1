package events

import app.analytics2.AnalyticsEvent

/**
 * The destination picker was opened to copy or move content: [action] is "copy" or "move",
 * [destination] the kind of place picked from, [contentType] the moved item's type name or
 * "selection" for several items.
 */
class ContentMovementViewEvent(
    action: String,
    destination: String,
    contentType: String,
) : AnalyticsEvent(
    eventName = "app_content_movement_view",
    properties = mapOf("action" to action, "destination" to destination, "content_type" to contentType)
)
