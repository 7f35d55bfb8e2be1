/*
 * Builds the board-creation event with a fixed name; the invite flag is sent as "on" or "off", and
 * the editor count as text, so 3 becomes "3".
 */
package app.analytics2

class BoardCreateEvent(
    boardId: String,
    boardName: String,
    source: ScreenName,
    inviteLinkOn: Boolean,
    editors: Int
) : AnalyticsEvent(
    eventName = "app_board_create",
    properties = mapOf(
        "board_id" to boardId,
        "board_name" to boardName,
        "source" to source.value,
        "invite_link" to if(inviteLinkOn) "on" else "off",
        "editors" to editors.toString()
    )
)
