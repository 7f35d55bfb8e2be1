/*
 * Builds a limit-reached event under the caller's name, adding limit_reached, button, permission,
 * screen and key_id through putIfNotBlank, all of them optional.
 */
package app.analytics2

import app.map.putIfNotBlank

internal class LimitReachedEvent(
    eventName: String,
    limitReached: String? = null,
    button: String? = null,
    permission: String? = null,
    screen: String? = null,
    keyId: String? = null
) : AnalyticsEvent(eventName, mutableMapOf<String, String>().apply {
    putIfNotBlank("limit_reached", limitReached)
    putIfNotBlank("button", button)
    putIfNotBlank("permission", permission)
    putIfNotBlank("screen", screen)
    putIfNotBlank("key_id", keyId)
})
