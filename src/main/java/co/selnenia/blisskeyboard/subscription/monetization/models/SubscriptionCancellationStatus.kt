package co.selnenia.blisskeyboard.subscription.monetization.models

/**
 * Status information for subscription cancellation scenarios
 */
data class SubscriptionCancellationStatus(
    val isCancelled: Boolean,
    val leftDaysBeforeExpiration: Int,
    val cancelledPlanNameResId: Int
)
