package app.compose2

/**
 * The kind of a page link button. [value] is what a folder item keeps as its linkType, so a saved
 * button is matched back to its kind by it.
 */
enum class ButtonStyle(val value: String) {
    NONE("none"),
    LINK("link"),
    WEBSITE("website"),
    CUSTOM("custom"),
    ZOOM("zoom"),
    CALENDLY("calendly"),
    WHATSAPP("whatsapp"),
    TELEGRAM("telegram"),
    MESSENGER("messenger"),
    SMS("sms"),
    PHONE("phone"),
    EMAIL("email"),
    PAYPAL("paypal"),
    VENMO("venmo"),
    CASHAPP("cashapp"),
    PROPAY("propay"),
}
