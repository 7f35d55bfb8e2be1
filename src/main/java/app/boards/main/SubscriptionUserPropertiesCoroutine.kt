/*
 * Collects the subscription state flow for the view model's team and reports each emitted state to
 * analytics. Each state is mapped to whether a plan is active, the plan name and the matching
 * product id. States other than ActivePlan and Loaded report false and empty strings.
 */
package app.boards.main

import analytics2.AnalyticsHelper
import app.billing.PlanPeriod
import app.billing.SubscriptionState
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionUserPropertiesCoroutine(private val viewModel: MainViewModel) {

    /**
     * collect suspends for as long as the flow keeps emitting, so this call does not return while
     * updates continue.
     */
    suspend operator fun invoke() {
        viewModel.monetizationRepository.getSubscriptionStateFlow(viewModel.teamId)
            .collect(SubscriptionUserPropertiesCollector)
    }

    // Reports the current subscription state as analytics user properties
    private object SubscriptionUserPropertiesCollector : FlowCollector<SubscriptionState> {
        override suspend fun emit(value: SubscriptionState) {
            // For ActivePlan, the plan is active unless it is NONE. The product id comes from the
            // first subscription whose productType equals the plan, or is empty.
            val (isSubscribed, subscriptionLevel, subscriptionId) = when (value) {
                is SubscriptionState.ActivePlan -> Triple(
                    value.currentPlan.plan != PlanPeriod.NONE,
                    value.currentPlan.plan.name,
                    value.subscriptions.firstOrNull { it.productType == value.currentPlan.plan }?.productId
                        ?: ""
                )
                is SubscriptionState.Loaded -> {
                    // In Loaded the current plan may be null, which yields false, an empty plan
                    // name and an empty product id.
                    val plan = value.currentPlan?.plan
                    val subId = plan?.let { currentPlan ->
                        value.subscriptions.firstOrNull { it.productType == currentPlan }?.productId
                            ?: ""
                    }
                    Triple(
                        plan != null && plan != PlanPeriod.NONE,
                        plan?.name ?: "",
                        subId ?: ""
                    )
                }
                else -> Triple(false, "", "")
            }

            AnalyticsHelper.instance.setUserProperty2(
                "subscription_active",
                isSubscribed.toString()
            )
            // subscription_active is sent both as a user property and as a super property.
            AnalyticsHelper.instance.setSuperProperties(
                mapOf("subscription_active" to isSubscribed.toString()))
            AnalyticsHelper.instance.setUserProperty2("subscription_plan", subscriptionLevel)
            AnalyticsHelper.instance.setUserProperty2("subscription_product_id", subscriptionId)
        }

    }

}
