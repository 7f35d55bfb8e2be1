/*
 * Builds a board invite link event that always carries board_id.
 */
package app.analytics2



class BoardInviteLinkEvent(eventName: String, boardId: String, enabled: Boolean) : AnalyticsEvent(
    eventName,
    mutableMapOf("board_id" to boardId)
        .apply {
            /**
             * forward_sharing is written only for the share event name; every other event name
             * sends board_id alone.
             */
            if (eventName == "app_board_invite_link_share") {
                this["forward_sharing"] = enabled.toString()
            }
        }
)
