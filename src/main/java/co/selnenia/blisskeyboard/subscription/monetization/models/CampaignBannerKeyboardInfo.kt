/*
 * Describes one campaign banner record, built from a loosely typed map by fromMap. Every field
 * except destinationType and type is nullable, so a missing key or a value of the wrong type
 * becomes null instead of throwing. Those two fields are read by the fromMap methods of their own
 * types.
 */
package co.selnenia.blisskeyboard.subscription.monetization.models

data class CampaignBannerKeyboardInfo(
    val icon: String?,
    val text: String?,
    val url: String?,
    val validity: Int?,
    val id: String?,
    val destinationType: AwarenessBannerDestinationType,
    val body: String?,
    val title: String?,
    val type: AwarenessBannerType,
    val campaignId: String?,
    val buttonText: String?,
    val emoji: String?
) {
    companion object {
        /**
         * A null map gives an instance whose nullable fields are all null. The "validity" value is
         * kept only if it is stored as an Int, so a Long or Double there becomes null.
         */
        fun fromMap(map: HashMap<*, *>?): CampaignBannerKeyboardInfo {
            return CampaignBannerKeyboardInfo(
                icon = map?.get("icon") as? String,
                text = map?.get("text") as? String,
                url = map?.get("url") as? String,
                id = map?.get("id") as? String,
                validity = map?.get("validity") as? Int,
                destinationType = AwarenessBannerDestinationType.fromMap(map?.get("destination") as? HashMap<*, *>),
                body = map?.get("body") as? String,
                title = map?.get("title") as? String,
                type = AwarenessBannerType.fromMap(map?.get("type") as? String),
                campaignId = map?.get("campaignId") as? String,
                buttonText = map?.get("buttonText") as? String,
                emoji = map?.get("emoji") as? String
            )
        }
    }
}
