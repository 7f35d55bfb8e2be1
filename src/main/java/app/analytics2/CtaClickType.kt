package app.analytics2

/** Which theme-picker desktop call to action was clicked; [value] is sent as click_type. */
enum class CtaClickType(val value: String) {
    GOT_IT("got_it"),
    SEND_LINK_ON_EMAIL("send_link_on_email")
}
