@file:JvmMultifileClass
@file:JvmName("ComposeHelpersKt")

package app.timing

import analytics2.AnalyticsHelper
import app.analytics2.AnalyticsEvent

/** Logs the named event, with no properties, through [analytics]. */
fun logEvent(eventName: String, analytics: AnalyticsHelper, externalTracking: Boolean) {
    analytics.logAnalyticsEvent(AnalyticsEvent(eventName), externalTracking)
}
