package app.analytics2

import Df.U_2

/**
 * Only this module can construct it; only eventName varies per instance.
 */
class UpdateFeatureTooltipEvent internal constructor(eventName: String) : AnalyticsEvent(
    eventName = eventName,
    eventParams = U_2.b("tooltip" to "update_feature")
)
