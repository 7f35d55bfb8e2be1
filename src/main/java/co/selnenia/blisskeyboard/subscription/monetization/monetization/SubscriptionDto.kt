/*
 * Holds one subscription product's details as Gson reads them from JSON; every field is nullable
 * and defaults to null, so a missing key leaves null.
 */
package co.selnenia.blisskeyboard.subscription.monetization.monetization

import com.google.gson.annotations.SerializedName

/**
 * The annotation binds the JSON key validForDaysSinceSignup, whose casing differs from the
 * property name.
 */
data class SubscriptionDto(
    val productId: String? = null,
    val period: String? = null,

    val current: Boolean? = null,
    val offer: OfferDto? = null,

    @field:SerializedName("validForDaysSinceSignup")
    val validForDaysSinceSignUp: Double? = null,
    val expires: Long? = null,
    val defaultProductId: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val isRecommended: Boolean? = null,
    val isCampaignFlow: Boolean? = null,
)
