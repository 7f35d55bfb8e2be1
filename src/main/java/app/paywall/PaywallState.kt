/*
 * Closed set of screens the paywall can show, written to the view model's uiState. A when over it
 * can cover every case without else.
 */
package app.paywall

import app.billing.BillingSubscription
import app.monetization2.CurrentPlan
import app.plan.PlanPresentationModel

sealed class PaywallState {
    data object LoadingState : PaywallState()
    /**
     * This is not a data class, so two instances with equal fields are not equal, and toString
     * shows no fields.
     */
    class CurrentPlanState(
        val currentPlan: CurrentPlan,
        val subscriptions: List<BillingSubscription>
    ) : PaywallState()

    data object SubscriptionPurchaseLoadingState : PaywallState()
    data object SuccessSubscriptionPurchaseState : PaywallState()
    data object ErrorSubscriptionPurchaseState : PaywallState()
    data object Error : PaywallState()
    data object ErrorNoSubscriptionsInPlayStore : PaywallState()
    data object NoInternetConnection : PaywallState()
    data class SuccessShowSubscriptionsState(
        val subscriptions: List<BillingSubscription>,
        val selectedData: PaywallViewData,
        val trialDays: Int,
        val discount: String,
        val plans: ArrayList<PlanPresentationModel>,

        ) : PaywallState()

}
