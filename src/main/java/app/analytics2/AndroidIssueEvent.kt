/*
 * Reports an issue event with the current epoch milliseconds and at most the first 20 characters
 * of the message.
 */
package app.analytics2



class AndroidIssueEvent(message: String) : AnalyticsEvent(
    eventName = "android_issue",
    properties = mapOf(
        "timestamp" to System.currentTimeMillis().toString(),
        "issue" to message.take(20)
    )
)
