/*
 * Builds intro-video events either from a ready map or through the secondary constructor, which
 * derives the properties from flags.
 */
package app.analytics2

import app.map.putIfNotBlank

class IntroVideoEvent(
    eventName: String,
    eventParams: Map<String, String>
) : AnalyticsEvent(eventName, eventParams) {

    internal constructor(
        eventName: String,
        fromHomescreen: Boolean,
        showScreen: Boolean = false,
        sequence: String? = null
    ) : this(eventName, mutableMapOf<String, String>().apply {
        // source is always set: "homescreen" when fromHomescreen is true, otherwise "onboarding".
        put("source", if (fromHomescreen) "homescreen" else "onboarding")
        // screen is added only when showScreen is true, and sequence only through putIfNotBlank.
        if (showScreen) put("screen", "intro_video")
        putIfNotBlank("sequence", sequence)
    })
}
