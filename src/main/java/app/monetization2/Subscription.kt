/*
 * Describes one subscription product with its term and offer. The loader treats it as a campaign
 * when validForDaysSinceSignUp and a future expires are both set.
 */
package app.monetization2

data class Subscription(
        val productId: String,
        val period: SubscriptionTerm,
        val current: Boolean,
        val offer: Offer,
        val validForDaysSinceSignUp: Double?,
        val expires: Long?,
        val replacesSubscription: String? = null,
        val title: String? = null,
        val subtitle: String? = null,
        val isRecommended: Boolean? = null,
        val isCampaignFlow: Boolean? = null
)
