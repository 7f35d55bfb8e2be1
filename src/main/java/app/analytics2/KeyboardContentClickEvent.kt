/*
 * Builds the keyboard content click event as a data class, so two events are equal when all their
 * constructor values match. received_content_id is always sent; the other fields are added through
 * putIfNotBlank, except info, which depends on the logInfo flag. The event name can be overridden
 * through the constructor.
 */
package app.analytics2


import app.map.putIfNotBlank

data class KeyboardContentClickEvent constructor(
    val mode: String? = null,
    val button: String? = null,
    val boardId: String? = null,
    val boardTitle: String? = null,
    val link: String? = null,
    val content: String? = null,
    val folder: String? = null,
    val hostingApp: String? = null,
    val keyId: String? = null,
    val contentOwnerId: String? = null,
    val contentId: String? = null,
    val contentTitle: String? = null,
    val logInfo: Boolean = false,
    override val eventName: String = "keyboard_content_click",
    val fromPagesBoard: String = "",
) : AnalyticsEvent(
    eventName,
    mutableMapOf(
        "received_content_id" to "$contentOwnerId-$contentId"
    ).apply {
        /**
         * info is a fixed marker written only when logInfo is true.
         */
        if (logInfo) this["info"] = "setup_personal_links"
        putIfNotBlank("mode", mode)
        putIfNotBlank("received_board_id", boardId)
        putIfNotBlank("received_board_title", boardTitle)
        putIfNotBlank("button", button)
        /**
         * link is sent under link_shortcut, and boardId and boardTitle under received_ names.
         */
        putIfNotBlank("link_shortcut", link)
        putIfNotBlank("content", content)
        putIfNotBlank("folder", folder)
        putIfNotBlank("hosting_app", hostingApp)
        putIfNotBlank("key_id", keyId)
        putIfNotBlank("received_content_title", contentTitle)
        /**
         * fromPagesBoard defaults to an empty string rather than null and is sent as
         * pages_in_homescreen.
         */
        putIfNotBlank("pages_in_homescreen", fromPagesBoard)
    }
)
