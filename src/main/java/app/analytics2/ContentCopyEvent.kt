/*
 * Builds the content-copy event by filling a mutable map in order; items_count and count both
 * carry the same number, and board_id is whatever KeyBuilder.build returns for boardUid, "-" and
 * boardId.
 */
package app.analytics2

import app.map.putIfNotBlank
import util.KeyBuilder

class ContentCopyEvent(
    contentType: String,
    boardUid: String?,
    boardId: String?,
    itemsCount: Int,
    source: String,
    linkShortcut: String?,
    includeActiveBoard: Boolean,
    activeBoard: Boolean
) : AnalyticsEvent(
    eventName = "app_content_copy",
    properties = mutableMapOf<String, String>().apply {
        put("content_type", contentType)
        put("board_id", KeyBuilder.build(boardUid, "-", boardId))
        put("items_count", itemsCount.toString())
        put("count", itemsCount.toString())
        put("source", source)
        putIfNotBlank("link_shortcut", linkShortcut)
        /**
         * active_board is written only when includeActiveBoard is true, as "true" or "false".
         */
        if (includeActiveBoard) put("active_board", activeBoard.toString())
    }
)
