/*
 * Analytics event that records trial length as reverse_trial_days and passes the button config's
 * label, if any, to putIfNotNull.
 */
package app.trial

import app.analytics2.AnalyticsEvent
import app.map.putIfNotNull

class BranoZoEvent(
    eventName: String,
    durationDays: Int,
    buttonConfig: ButtonConfig?,
) : AnalyticsEvent(
    eventName = eventName,
    eventParams = buildMap<String, String> {
        put("reverse_trial_days", durationDays.toString())
        putIfNotNull("button", buttonConfig?.label)
    }
)
