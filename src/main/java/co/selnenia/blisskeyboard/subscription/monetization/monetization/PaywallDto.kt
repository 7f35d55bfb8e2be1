/*
 * Nested under MonetizationResponseDto.paywall and holds only badge text, which defaults to null.
 */
package co.selnenia.blisskeyboard.subscription.monetization.monetization

data class PaywallDto(
    val badgeText: String? = null
)
