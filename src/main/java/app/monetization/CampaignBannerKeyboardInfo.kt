/*
 * Holds a keyboard campaign banner's content, where every field except the destination and banner
 * type may be null.
 */
package app.monetization

import co.selnenia.blisskeyboard.subscription.monetization.models.AwarenessBannerType

data class CampaignBannerKeyboardInfo(
    val icon: String?,
    val text: String?,
    val url: String?,
    val validity: Int?,
    val id: String?,
    val destinationType: DestinationType,
    val body: String?,
    val title: String?,
    val type: AwarenessBannerType,
    val campaignId: String?,
    val buttonText: String?,
    val emoji: String?
)
