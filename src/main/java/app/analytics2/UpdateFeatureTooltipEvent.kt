/*
 * Builds a tooltip event under the given name, always with tooltip set to update_feature.
 */
package app.analytics2



class UpdateFeatureTooltipEvent internal constructor(eventName: String) : AnalyticsEvent(
    eventName = eventName,
    properties = mapOf("tooltip" to "update_feature")
)
