/*
 * Reacts to a monetization result by reloading the subscription state in the paywall view model
 * and logging the outcome. Each call launches a coroutine in viewModelScope, shows the loading
 * state, then collects the repository's subscription flow for the pending promo code. Each emitted
 * state either sets a PaywallState on uiState or calls refreshSelection. Every emission, Loading
 * included, also logs one paywall analytics event, so one result can log several events.
 */
package app.paywall

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.analytics2.SubscriptionPaywallEvent
import app.billing.SubscriptionState
import co.selnenia.blisskeyboard.subscription.monetization.models.MonetizationPaywallType
import app.monetization.TierSet
import analytics2.AnalyticsHelper
import kotlinx.coroutines.launch

class MonetizationResultListener(private val fragment: PaywallFragment) :
    Function2<String, Bundle, Unit> {
    override fun invoke(
        s: String,
        bundle: Bundle
    ) {
        with(fragment.viewModel) {
            viewModelScope.launch {

                // This is set before collecting. Loading emissions change nothing, so the spinner
                // stays until a later state replaces it.
                uiState.value = PaywallState.LoadingState
                monetizationRepository.getSubscriptionStateFlow(pendingPromoCode).collect { state ->
                    when (state) {
                        is SubscriptionState.Loading -> {}
                        is SubscriptionState.Loaded -> {
                            when {
                                // A Loaded state with no products is handled the same as a failed
                                // load.
                                state.data.isNotEmpty() -> {
                                    refreshSelection(offeringPeriodSelected)
                                }
                                else ->{
                                    uiState.value = PaywallState.ErrorNoSubscriptionsInPlayStore
                                }

                            }
                        }
                        is SubscriptionState.ProductLoaded -> refreshSelection(offeringPeriodSelected)
                        is SubscriptionState.LoadFailed -> {
                            uiState.value = PaywallState.ErrorNoSubscriptionsInPlayStore
                        }

                        is SubscriptionState.ActivePlan -> {
                            // The plan count comes from the repository's current state. Exactly
                            // one plan gives SingleTier; zero, two or more, or a null plans list
                            // give TwoTiers.
                            tiers = when(monetizationRepository.getState().value.plans?.size){
                                1 -> TierSet.SingleTier
                                else -> TierSet.TwoTiers
                            }
                            uiState.value = PaywallState.CurrentPlanState(
                                    currentPlan = state.currentPlan,
                                    subscriptions = state.subscriptions
                                )
                        }
                        else -> {
                            uiState.value = PaywallState.ErrorNoSubscriptionsInPlayStore
                        }
                    }

                    // Only ActivePlan and Loaded carry a current plan, and Loaded's may be null.
                    // Every other state logs currentPlan as null.
                    val activePlanId: String? = when (state) {
                        is SubscriptionState.ActivePlan -> {
                            state.currentPlan.productId
                        }
                        is SubscriptionState.Loaded -> state.currentPlan?.productId
                        else -> null
                    }
                    // The event type depends only on whether the paywall source shows a subtitle,
                    // mapped through fromBoolean.
                    val contentType = MonetizationPaywallType.fromBoolean(paywallSource.showSubtitle)
                    AnalyticsHelper.logAnalyticsEvent(
                        SubscriptionPaywallEvent(
                            eventName = "app_paywall_source",
                            source = paywallSource.sourceName,
                            plan = selectionState.selectedProductType.id,
                            campaignManagerId = pendingPromoCode,
                            type = contentType.eventName,
                            currentPlan = activePlanId,
                            templateName = pendingCoupon,
                            state = payOption
                        ), false
                    )
                }

            }
        }
    }

}
