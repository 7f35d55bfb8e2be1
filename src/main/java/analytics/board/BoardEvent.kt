/*
 * Builds an analytics event with a caller-chosen name and fixed board_id, source and board_role
 * properties.
 */
package analytics.board

import app.analytics2.AnalyticsEvent

class BoardEvent(
    eventName: String,
    boardId: String,
    source: String,
    boardRole: String,
) : AnalyticsEvent(
    eventName = eventName,
    properties = mapOf(
        "board_id" to boardId,
        "source" to source,
        "board_role" to boardRole,
    ),
)
