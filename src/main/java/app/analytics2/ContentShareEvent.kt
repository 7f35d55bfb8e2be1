/*
 * Share event with a caller-supplied name; board, source and content type are always put, and
 * keyId goes through putIfNotBlank.
 */
package app.analytics2

import app.map.putIfNotBlank

class ContentShareEvent(
    contentType: String,
    boardId: String,
    keyId: String?,
    source: String,
    eventName: String,
    itemsCount: Int?,
    pagesInHomescreen: Boolean
) : AnalyticsEvent(
    eventName = eventName,
    properties = mutableMapOf<String, String>().apply {
        put("content_type", contentType)
        put("board_id", boardId)
        put("source", source)
        putIfNotBlank("key_id", keyId)
        /**
         * items_count and count are both written only for a non-null itemsCount.
         */
        if (itemsCount != null) {
            put("items_count", itemsCount.toString())
            put("count", itemsCount.toString())
        }
        /**
         * pages_in_homescreen is added only for the app_share_page name, so the flag is ignored
         * for every other name.
         */
        if (eventName == "app_share_page")
            put("pages_in_homescreen", pagesInHomescreen.toString())
    })
