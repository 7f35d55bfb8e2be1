/*
 * Content-replace event whose name defaults to app_content_replace; board_id and content_type are
 * always put, while key, link shortcut and page id go through putIfNotBlank.
 */
package app.analytics2

import app.map.putIfNotBlank

class ContentReplaceEvent(
    contentType: String,
    boardUId: String,
    keyId: String?,
    linkShortcut: String? = null,
    pageId: String? = null,
    eventName: String = "app_content_replace"
) : AnalyticsEvent(
    eventName = eventName,
    properties = mutableMapOf<String, String>().apply {
        put("board_id", boardUId)
        put("content_type", contentType)
        put("content_type", contentType)
        putIfNotBlank("key_id", keyId)
        putIfNotBlank("link_shortcut", linkShortcut)
        putIfNotBlank("page_id", pageId)
    }
)
