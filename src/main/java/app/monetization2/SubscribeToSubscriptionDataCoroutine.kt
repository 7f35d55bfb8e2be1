/*
 * Loads subscription data for a product id and publishes its progress as a SubscriptionState
 * through the repository's error flow. It starts the billing connection and the plan fetch
 * concurrently, waits for both, and copies plans, current plan and account token into state. It
 * then loads product details on the IO dispatcher and picks ProductLoaded, Loaded or ActivePlan. A
 * call whose productId matches campaign while a state already exists skips all loading and returns
 * the existing flow.
 */
package app.monetization2

import analytics2.CrashLogger2 as CrashLogger
import app.billing.SubscriptionState
import app.billing.SubscriptionState.ActivePlan
import app.billing.SubscriptionState.LoadFailed
import app.billing.SubscriptionState.Loaded
import app.billing.SubscriptionState.Loading
import app.billing.SubscriptionState.ProductLoaded
import co.selnenia.blisskeyboard.subscription.monetization.monetization.MonetizationRepositoryImpl
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.Date

internal suspend fun MonetizationRepositoryImpl.subscribeToSubscriptionDataCoroutine(scope: CoroutineScope, productId: String?): StateFlow<SubscriptionState?> {
    // This job is launched before the check below, so a connection attempt starts on every call,
    // even when the fetch is skipped.
    val billingInitialized = scope.async {
        val billingClient = this@subscribeToSubscriptionDataCoroutine.billingController.billingClient
        // Connection state 2 means the client is already connected
        if (billingClient != null && billingClient.connectionState == 2) {
            true
        } else {
            this@subscribeToSubscriptionDataCoroutine.billingController.startConnection()
        }
    }

    val loadingState = error.value
    // Loading also counts as an existing state, so a second call with the same id during a load
    // returns the same flow without fetching again.
    if (loadingState == null || campaign != productId) {
        // Start fetching current state

        error.value = Loading
        campaign = productId
        try {
            val monetizationRequest = scope.async {
                fetchAvailableSubscriptions(productId)
            }

            // Awaiting here rethrows a failure from either job into the catch blocks below.
            val isConnected = billingInitialized.await()
            val monetization = monetizationRequest.await()
            state.value = state.value.copy(plans = monetization.monetizationPlans, currentPlan = monetization.current,
                accountToken = monetization.accountToken)

            // Without a connection or any plans, product details are never queried.
            if (isConnected == false || monetization.monetizationPlans.isEmpty() == true) {
                error.value = LoadFailed
            } else {
                val loadResult = withContext(Dispatchers.IO) {
                    this@subscribeToSubscriptionDataCoroutine.billingController.loadSubscriptions(monetization.monetizationPlans)
                }
                // A null productDetailsList leaves products null, so the subscriptions in state
                // are left as they were and an empty list is reported below.
                val products = loadResult.productDetailsList?.let { results ->
                    buildProductList(results, monetization.monetizationPlans)
                }

                products?.also {
                    state.value = state.value.copy(subscriptions = it, currentPlan = monetization.current)
                }

                val current = monetization.current
                // A plan qualifies when any of its subscriptions has validForDaysSinceSignUp set
                // and an expires value, read as epoch milliseconds, later than now.
                val eligibleCampaign = monetization.monetizationPlans.find { plan ->
                    plan.subscriptions.any {
                        it.validForDaysSinceSignUp != null && it.expires != null &&
                            Date(it.expires).compareTo(Date()) > 0
                    }
                }
                // A campaign plan is offered only when there is no current plan, isBranoZo is set,
                // or the source is GOOGLE.
                if (current == null || current.isBranoZo || current.source == PlanSource.GOOGLE) {
                    if (eligibleCampaign !== null) {
                        error.value = ProductLoaded(eligibleCampaign)
                    } else {
                        error.value = Loaded(current, products ?: emptyList())
                    }
                } else {
                    error.value = ActivePlan(current, products ?: emptyList())
                }
            }
        } catch (e: CancellationException) {
            // Resetting to null lets the next call refetch, and rethrowing keeps the cancellation
            // propagating.
            error.value = null
            throw e
        } catch (e: Throwable) {
            // campaign stays set, so a retry with the same productId returns this LoadFailed flow
            // without fetching again.
            error.value = LoadFailed
            CrashLogger.crashlytics.log(" Load subscription data failed: ${e.localizedMessage}")
        }
    }
    return error.asStateFlow()
}
