package co.selnenia.blisskeyboard.subscription.monetization.monetization

/** The monetization response DTO. */
data class MonetizationResponseDto(
    val accountToken: String? = null,
    val plans: List<MonetizationPlanDto>? = null,
    val current: CurrentPlanDto? = null,
    val paywall: PaywallDto? = null
)
