package co.selnenia.blisskeyboard.subscription.monetization.monetization

/**
 * Every field defaults to null; nullable isBranoZo distinguishes unknown from false.
 */
data class CurrentPlanDto(
    val productId: String? = null,
    val plan: String? = null,
    val period: String? = null,
    val source: String? = null,
    val isBranoZo: Boolean? = null,
    val teamOwnerEmail: String? = null
)
