package app.monetization

/** How many paid tiers the paywall shows; value is sent with the paywall events. */
enum class TierSet(val value: String) {
    SingleTier("single_tier"),
    TwoTiers("two_tiers")
}
