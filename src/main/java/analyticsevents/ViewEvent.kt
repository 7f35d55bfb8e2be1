package analyticsevents

import app.analytics2.AnalyticsEvent

/** A screen-view event with no properties of its own. */
fun viewEvent(eventName: String): AnalyticsEvent = AnalyticsEvent(eventName)
