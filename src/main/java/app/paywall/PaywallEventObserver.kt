/*
 * Reacts to billing events for a PaywallViewModel by reading and writing that view model's state
 * directly. A backend purchase confirmation replays a pending referral or promo code and starts a
 * paywall refresh. It also records the selected plan as the current plan and moves the UI to the
 * success state. A store-side confirmation starts the subscription coroutine, a failed purchase
 * moves the UI to the error state, and all other events are ignored.
 */
package app.paywall

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.billing.BillingEvent
import app.monetization2.CurrentPlan
import app.monetization2.PlanSource
import kotlinx.coroutines.launch

class PaywallEventObserver(private val viewModel: PaywallViewModel) : Observer<BillingEvent> {
    override fun onChanged(value: BillingEvent) {
        with(viewModel) {
            when (value) {
                BillingEvent.BackendPurchasesUpdatedCompleted.INSTANCE -> {
                    with(paywallPreferenceHelper) {
                        onMessage(firebaseAuth.currentUser?.uid)
                        // A pending referral code takes precedence, and the promo code is used
                        // only when no referral code is pending.
                        var code = pendingReferralCode
                        if (code != null) {
                            onResult(code, firebaseAuth.currentUser?.uid)
                        } else {
                            code = pendingPromoCode
                            if (code != null) {
                                onResult(code, firebaseAuth.currentUser?.uid)
                            }
                        }
                    }
                    // launch returns at once, so the success state below is set before this fetch
                    // completes.
                    viewModelScope.launch { fetchPaywallCoroutine() }
                    // The plan must match the selected plan and the subscription must match the
                    // selected period. If either lookup fails, the clipboard keys are left
                    // unchanged, but the success state is still set.
                    val selectedPlan =
                        monetizationRepository.getState().value.plans.find { it.productPlan == selectionState.selectedProductType.plan }
                    val productId =
                        selectedPlan?.subscriptions?.find { it.period.toBillingPeriod() == selectionState.selectedProductType.period }
                    if (productId != null) {
                        monetizationRepository.updateClipboardKeys(
                            CurrentPlan(
                                productId.productId,
                                PlanSource.GOOGLE,
                                selectionState.selectedProductType,
                                false
                            )
                        )
                    }
                    uiState.value = PaywallState.SuccessSubscriptionPurchaseState
                }

                BillingEvent.StorePurchasesUpdatedCompleted.INSTANCE -> {
                    viewModelScope.launch { startSubscriptionCoroutine() }
                }

                BillingEvent.PurchaseFailed.INSTANCE -> {
                    uiState.value = PaywallState.ErrorSubscriptionPurchaseState
                }

                else -> Unit
            }
        }
    }
}
