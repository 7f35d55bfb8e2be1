/*
 * Fixed-name chatbot-send click event with platform and source properties.
 */
package app.analytics2

class SendToChatbotClickEvent(
    platform: String,
    source: String
) : AnalyticsEvent(
    eventName = "app_send_to_chatbot_click",
    properties = mapOf(
        "platform" to platform,
        "source" to source
    )
)
