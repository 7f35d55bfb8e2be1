/*
 * The states a subscription screen can be in, from loading through a failed load to loaded data.
 */
package app.billing

import app.monetization2.CurrentPlan
import app.monetization2.MonetizationPlan

sealed class SubscriptionState {
    data object Loading : SubscriptionState()
    data object LoadFailed : SubscriptionState()
    class ProductLoaded(val data: MonetizationPlan) : SubscriptionState()
    /**
     * The current plan can be null here, while ActivePlan requires one.
     */
    class Loaded(val currentPlan: CurrentPlan?, val data: List<BillingSubscription>) : SubscriptionState()
    class ActivePlan(
        val currentPlan: CurrentPlan,
        val subscriptions: List<BillingSubscription>
    ) : SubscriptionState()
}
