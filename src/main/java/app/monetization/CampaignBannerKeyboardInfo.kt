package app.monetization

/**
 * Every field except destinationType and type may be null.
 */
data class CampaignBannerKeyboardInfo(
    val icon: String?,
    val text: String?,
    val url: String?,
    val validity: Int?,
    val id: String?,
    val destinationType: DestinationType,
    val body: String?,
    val title: String?,
    val type: ActionType2,
    val campaignId: String?,
    val buttonText: String?,
    val emoji: String?
)
