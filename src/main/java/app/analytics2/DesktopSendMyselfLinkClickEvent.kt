/*
 * Fixed-name event for the desktop send-myself link click, carrying its source.
 */
package app.analytics2

class DesktopSendMyselfLinkClickEvent(source: String) : AnalyticsEvent(
    eventName = "app_desktop_send_myself_link_click",
    properties = mapOf("source" to source)
)
