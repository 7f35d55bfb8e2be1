/*
 * Slide event with a caller-given name; every property defaults to null, with strings going
 * through putIfNotBlank and the instance number through putIfNotNull.
 */
package app.analytics2

import app.map.putIfNotBlank
import app.map.putIfNotNull

class SlideEvent(
    eventName: String,
    source: String? = null,
    slide: String? = null,
    instance: Int? = null
) : AnalyticsEvent(
    eventName = eventName,
    properties = mutableMapOf<String, String>().apply {
        putIfNotBlank("source", source)
        putIfNotBlank("slide", slide)
        putIfNotNull("instance", instance)
    }
)
