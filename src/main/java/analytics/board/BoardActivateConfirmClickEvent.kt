/*
 * Builds the analytics event for confirming a board activation, with ordered board_id, source and
 * board_role properties; button_status goes through putIfNotNull.
 */
package analytics.board

import app.analytics2.AnalyticsEvent
import app.map.putIfNotNull

class BoardActivateConfirmClickEvent(
    eventName: String,
    boardId: String,
    source: String,
    boardRole: String,
    buttonStatus: String?,
) : AnalyticsEvent(
    eventName = eventName,
    properties = linkedMapOf(
        "board_id" to boardId,
        "source" to source,
        "board_role" to boardRole,
    ).also { it.putIfNotNull("button_status", buttonStatus) },
) {
    // Fixes the event name and passes a null button status.
    constructor(boardId: String, source: String, boardRole: String) : this(
        "app_board_activate_confirm_click",
        boardId,
        source,
        boardRole,
        null,
    )
}
