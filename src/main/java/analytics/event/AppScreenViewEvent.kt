/*
 * Builds an "app_screen_view" event for the message screen whose read state is always set, while
 * the message, board, key count and key type parameters go through the putIfNotBlank and
 * putIfNotNull helpers.
 */
package analytics.event

import app.analytics2.AnalyticsEvent
import app.map.putIfNotBlank
import app.map.putIfNotNull

class AppScreenViewEvent(
    messageId: String?,
    boardId: String?,
    isRead: Boolean?,
    keyAttachedCount: Int?,
    attachmentType: ArrayList<*>
) : AnalyticsEvent(
    eventName = "app_screen_view",
    mutableMapOf(
        "screen" to "message_screen",
        "state" to (if (isRead == true) "read" else "unread")
    ).apply {
        putIfNotBlank("message_id", messageId)
        putIfNotBlank("board_id", boardId)
        putIfNotNull("key_attached_count", keyAttachedCount)
        /**
         * Added only when keyAttachedCount is non-null.
         */
        keyAttachedCount?.let { put("key_attached", (it > 0).toString()) }
        /**
         * An empty list still becomes "[]" here, not an empty string.
         */
        putIfNotBlank("key_type", attachmentType.toString())
    }
)
