/*
 * Makes an event named by the receiver string, with the constructor's other defaults.
 */
package app.analytics2

fun String.toEvent(): AnalyticsEvent = AnalyticsEvent(this)
