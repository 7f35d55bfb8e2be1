/*
 * Logs an analytics event when the user expands or collapses a plan row. The event is named
 * "paywall_button_click" and carries the billing period chosen from the isAnnual state, the action
 * type, the view model's pending coupon and the plan's product id.
 */
package app.billing.sheet

import analytics2.AnalyticsHelper
import androidx.compose.runtime.MutableState
import app.analytics2.SubscriptionPaywallEvent
import app.billing.BillingPeriod
import app.plan.PlanPresentationModel
import billing.toBillingPeriodName

class PlanExpandTracker(
    private val fragment: PlanSelector,
    private val isAnnual: MutableState<Boolean>
) : (PlanPresentationModel, Boolean) -> Unit {
    override fun invoke(plan: PlanPresentationModel, expanded: Boolean) {
        // Toggles on a plan that is not selected are ignored, so only the selected plan's expand
        // or collapse is reported.
        if (!plan.isSelected) return
        val viewModel = fragment.viewModel
        val productId = plan.productId
        val period =
            if (PlanSelector.readFlagBoxed(isAnnual)) BillingPeriod.ANNUAL else BillingPeriod.MONTHLY
        val billingPeriodName = period.toBillingPeriodName()
        // For example, expanded = true with isAnnual true logs type "expand" with the annual
        // period's name.
        val type = if (expanded) "expand" else "collapse"
        val couponSource = viewModel.pendingCoupon
        val event = SubscriptionPaywallEvent(
            "paywall_button_click",
            null,
            billingPeriodName,
            type,
            couponSource,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            productId,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
        AnalyticsHelper.logAnalyticsEvent(event, true)
    }
}
