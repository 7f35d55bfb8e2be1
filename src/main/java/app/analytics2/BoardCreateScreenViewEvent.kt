/*
 * Board-create screen view event carrying only the source screen's value.
 */
package app.analytics2

class BoardCreateScreenViewEvent(
    source: ScreenName
) : AnalyticsEvent(
    eventName = "app_board_create_screen_view",
    properties = mapOf("source" to source.value)
)
