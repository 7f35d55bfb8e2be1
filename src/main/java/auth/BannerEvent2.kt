package auth

/**
 * Clicks on the share-limit blockers' buttons; each is logged with the button that was tapped.
 */
enum class BannerEvent2(val eventName: String) {
    KEYBOARD_INITAL_BULK_OVERLAY_BUTTON_CLICK("keyboard_inital_bulk_overlay_button_click"),
    KEYBOARD_DAILY_SHARE_OVER_CLICK("keyboard_daily_share_over_click"),
}
