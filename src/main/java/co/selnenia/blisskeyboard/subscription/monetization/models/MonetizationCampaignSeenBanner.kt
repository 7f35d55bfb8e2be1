/*
 * Pairs a user id with the list of banner strings recorded as seen.
 */
package co.selnenia.blisskeyboard.subscription.monetization.models

data class MonetizationCampaignSeenBanner(
    val userId: String,
    val seenBanners: List<String>
)
