/*
 * Records which banner identifiers a given user has already seen.
 */
package app.monetization

data class MonetizationCampaignSeenBanner(
    val userId: String,
    val seenBanners: List<String>
)
