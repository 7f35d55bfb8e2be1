package auth

/**
 * Views and clicks of the banners shown above the keyboard; eventName is what is logged.
 */
enum class BannerEvent(val eventName: String) {
    KEYBOARD_LIMITED_TIME_DISCOUNT_BANNER_VIEW("keyboard_limited_time_discount_banner_view"),
    KEYBOARD_LIMITED_TIME_DISCOUNT_BANNER_CLICK("keyboard_limited_time_discount_banner_click"),
    KEYBOARD_UPGRADE_BANNER_VIEW("keyboard_upgrade_banner_view"),
    KEYBOARD_UPGRADE_BANNER_CLICK("keyboard_upgrade_banner_click"),
    KEYBOARD_DAILY_SHARE_OVER_BANNER_VIEW("keyboard_daily_share_over_banner_view"),
    KEYBOARD_DAILY_SHARE_OVER_BANNER_CLICK("keyboard_daily_share_over_banner_click"),
}
