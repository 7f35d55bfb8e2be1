package co.selnenia.blisskeyboard.subscription.monetization.monetization

/** A plan in the monetization response. */
data class MonetizationPlanDto(
    val id: String? = null,
    val subscriptions: List<SubscriptionDto>? = null,
    val features: Map<String, Any>? = null, 
    val limits: Map<String, Any>? = null
)
