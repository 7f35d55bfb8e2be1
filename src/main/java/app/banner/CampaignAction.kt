package app.banner

/**
 * What happened to a campaign banner in the keyboard; value is the logged action.
 */
enum class CampaignAction(val value: String) {
    SHOW("show"),
    CLICK("click"),
}
