package app.analytics2

import Df.V_2

/**
 * timestamp is wall-clock milliseconds at construction, sent as a decimal string.
 */
class AndroidIssueEvent(message: String) : AnalyticsEvent(
    eventName = "android_issue",
    eventParams = V_2.g(
        "timestamp" to System.currentTimeMillis().toString(),
        "issue" to kotlin.text.w_2.b0(20, message)
    )
)
