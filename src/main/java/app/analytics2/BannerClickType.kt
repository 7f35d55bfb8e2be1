package app.analytics2

/** Where the theme-picker desktop banner was clicked; [value] is sent as click_type. */
enum class BannerClickType(val value: String) {
    BANNER("banner"),
    CLOSE("close")
}
