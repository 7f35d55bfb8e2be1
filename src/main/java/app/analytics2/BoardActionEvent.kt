/*
 * Builds a general board action event from many optional fields, each mapped to one snake_case
 * property key. Text fields go through putIfNotBlank and the two flags through putIfNotNull.
 * Because mutableMapOf keeps insertion order, the properties come out in the order of these calls,
 * and fields left null by the caller are handed on as null.
 */
package app.analytics2

import app.map.putIfNotBlank
import app.map.putIfNotNull

internal class BoardActionEvent(
    eventName: String,
    button: String? = null,
    hasMessenger: String? = null,
    hasWhatsapp: String? = null,
    hasTelegram: String? = null,
    count: String? = null,
    action: String? = null,
    flow: String? = null,
    tries: String? = null,
    countryCode: String? = null,
    type: String? = null,
    joinBoard: Boolean? = null,
    copyRestricted: Boolean? = null,
    linkShortcut: String? = null,
    source: String? = null
) : AnalyticsEvent(eventName, mutableMapOf<String, String>().apply {
    putIfNotBlank("button", button)
    /**
     * board_id, board_name and items_count are handed a literal null here rather than a
     * constructor value.
     */
    putIfNotBlank("board_id", null)
    putIfNotBlank("board_name", null)
    putIfNotBlank("has_messenger", hasMessenger)
    putIfNotBlank("has_whatsapp", hasWhatsapp)
    putIfNotBlank("has_telegram", hasTelegram)
    putIfNotBlank("items_count", null)
    putIfNotBlank("count", count)
    putIfNotBlank("action", action)
    putIfNotBlank("flow", flow)
    putIfNotBlank("tries", tries)
    putIfNotBlank("country_code", countryCode)
    putIfNotBlank("type", type)
    /**
     * joinBoard and copyRestricted are Booleans, so they use putIfNotNull instead of the blank
     * check used for text.
     */
    putIfNotNull("join_board", joinBoard)
    putIfNotNull("copy_restricted", copyRestricted)
    putIfNotBlank("link_shortcut", linkShortcut)
    putIfNotBlank("source", source)
})
