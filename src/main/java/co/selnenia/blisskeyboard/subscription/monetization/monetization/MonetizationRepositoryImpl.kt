/*
 * Keeps monetization state in a MonetizationData StateFlow. loadMonetizationData fills it from the
 * backend callable, and updateClipboardKeys and setLoading change parts of it. Store calls go
 * through a BillingController whose billing client is set in init. Its purchases feed
 * isProductOwned and the subscription-replacement step of launchPurchaseFlow, and its state
 * LiveData carries purchase events. Usage logging runs without waiting on the class's own
 * main-thread scope, and getSubscriptionStateFlow streams the subscription states for one product.
 */
package co.selnenia.blisskeyboard.subscription.monetization.monetization

import analytics2.CrashLogger2
import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import app.billing.BillingController
import app.billing.BillingEvent
import app.billing.BillingPeriod
import app.billing.BillingPhase
import app.billing.BillingSubscription
import app.billing.CurrencyCode
import app.billing.PlanPeriod
import app.billing.ProductPlan
import app.billing.SubscriptionDetails
import app.billing.SubscriptionState
import app.monetization2.CurrentPlan
import app.monetization2.MonetizationBackendData
import app.monetization2.MonetizationData
import app.monetization2.MonetizationPlan
import app.monetization2.MonetizationRepository
import app.monetization2.MonetizationResponseParser
import app.monetization2.subscribeToSubscriptionDataCoroutine
import co.selnenia.blisskeyboard.subscription.monetization.models.LogUsageEventType
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StoreStandInBillingClient
import com.google.firebase.Firebase
import com.google.firebase.functions.functions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * Plans come from the monetization callable, prices and purchases from Play Billing. The plan
 * checks (isSubscribed, isTrialActive) read only the current plan the backend reports.
 */
class MonetizationRepositoryImpl(context: Context) : MonetizationRepository {

    val billingController = BillingController(context)
    /**
     * Starts as a default MonetizationData; each writer copies it and replaces only its own
     * fields.
     */
    val state = MutableStateFlow(MonetizationData())
    /** The outcome of the last subscription load; null until one starts. */
    val error = MutableStateFlow<SubscriptionState?>(null)
    /** The campaign (product id) the last load was made for. */
    var campaign: String? = null
    private var openedFromKeyboard = false
    /**
     * SupervisorJob keeps one failed launch from cancelling the others; launches run on the main
     * thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    init {
        // Must run before any method that touches billingClient, since all of them read it through
        // this controller.
        billingController.billingClient = StoreStandInBillingClient(billingController.purchaseListener)
    }

    override fun getState(): StateFlow<MonetizationData> = state.asStateFlow()

    /** Nothing calls it; being premium follows the current plan the backend reports. */
    override fun setPremium(premium: Boolean) = Unit

    /**
     * Null while purchases has no value yet; otherwise true only if some purchase lists the sku
     * and is in the PURCHASED state, so pending purchases count as not owned.
     */
    override fun isProductOwned(sku: String?): Boolean? =
        billingController.purchases.value?.any { sku in it.products && it.purchaseState == Purchase.PurchaseState.PURCHASED }

    override fun getMonetizationData(): LiveData<BillingEvent> = billingController.state

    /** Drops the cached load, so the next subscription flow loads again. */
    override fun refresh() = clear()

    override fun restorePurchases() {
        if (billingController.billingClient.isReady) billingController.connect()
    }

    override fun setLoading(loading: Boolean) {
        // loaded is the inverse of loading, so setLoading(true) marks the data as not loaded.
        state.value = state.value.copy(loaded = !loading)
    }

    override fun isSubscribed(): Boolean {
        // Having no current plan counts as not subscribed, and so does a NONE period or a FREE
        // product plan.
        val plan = state.value.currentPlan?.plan ?: return false
        return plan != PlanPeriod.NONE && plan.plan != ProductPlan.FREE
    }

    override fun clear() {
        // Resets only campaign and error; state and its loaded plans are kept.
        campaign = null
        error.value = null
    }

    override suspend fun loadMonetizationData(activity: String?): Any? {
        // Errors from the callable are not caught here, so they reach the caller and state is left
        // unchanged.
        val data = fetchAvailableSubscriptions(activity)
        state.value = state.value.copy(plans = data.monetizationPlans, currentPlan = data.current,
            accountToken = data.accountToken, loaded = true)
        return data
    }

    /** Calls the monetization callable; campaignId asks for that campaign's plans. */
    suspend fun fetchAvailableSubscriptions(productId: String?): MonetizationBackendData {
        // The client tag is always sent, and campaignId is added only for a non-null productId, so
        // with null the key is absent.
        val request = hashMapOf<String, Any?>("client" to "android-3.0.0")
        if (productId != null) request["campaignId"] = productId
        // MonetizationResponseParser turns the task's result into the backend data, and await
        // suspends until it completes, throwing if the call or the parsing failed.
        return Firebase.functions.getHttpsCallable(MONETIZATION_CALLABLE).call(request)
            .continueWith(MonetizationResponseParser()).await()
    }

    /** Re-queries the owned subscriptions while the store is connected. */
    override fun startBilling() = restorePurchases()

    override fun logUsage(feature: String?, context: String?, accessLevel: List<String>, action: LogUsageEventType) {
        // Returns to the caller at once; the call runs later on the class scope.
        scope.launch {
            try {
                // The parameters use the callable's names: feature as ownerId, context as boardId,
                // accessLevel as contentIds, and the action's lowercased name as type.
                Firebase.functions.getHttpsCallable(LOG_USAGE_CALLABLE).call(hashMapOf(
                    "client" to "android-3.0.0", "ownerId" to feature, "boardId" to context,
                    "contentIds" to accessLevel, "type" to action.name.lowercase()
                )).await()
            } catch (e: Throwable) {
                // A failure is only logged; it is neither retried nor reported to the caller.
                CrashLogger2.log("Log usage failed: ", e.localizedMessage)
            }
        }
    }

    override fun updateClipboardKeys(keysState: CurrentPlan) {
        // Replaces just the current plan, which isSubscribed and isTrialActive then read.
        state.value = state.value.copy(currentPlan = keysState)
    }

    /**
     * Starts the store's purchase flow; a subscription already owned in the store is replaced
     * with the given replacement mode.
     */
    override fun launchPurchaseFlow(productId: ProductDetails, offerToken: String, activity: Activity, productType: String, planId: Int) {
        val builder = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productId)
                    .setOfferToken(offerToken)
                    .build()
            ))
            .setObfuscatedAccountId(productType)
        // If the store lists any purchase, the first one's token becomes the old purchase and
        // planId is passed as the replacement mode, which turns the flow into a subscription
        // change.
        billingController.purchases.value?.firstOrNull()?.let { owned ->
            builder.setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(owned.purchaseToken)
                    .setSubscriptionReplacementMode(planId)
                    .build()
            )
        }
        // Set before launching, so observers see the waiting state; a failed launch then
        // overwrites it with PurchaseFailed.
        billingController.state.value = BillingEvent.PurchaseInProcessCallbackWaiting.INSTANCE
        val result = billingController.billingClient.launchBillingFlow(activity, builder.build())
        // Any response code other than 0, which is OK in Play Billing, counts as a failure.
        if (result.responseCode != 0) billingController.state.value = BillingEvent.PurchaseFailed.INSTANCE
    }

    /**
     * Having no current plan counts as no trial.
     */
    override fun isTrialActive(): Boolean = state.value.currentPlan?.isBranoZo == true

    override fun getSubscriptionStateFlow(productId: String?): Flow<SubscriptionState> = flow {
        // coroutineScope ties the helper's work to the collecting coroutine, so it is cancelled
        // when collection stops; null states are dropped.
        coroutineScope {
            emitAll(subscribeToSubscriptionDataCoroutine(this, productId).filterNotNull())
        }
    }

    override fun setOpenedFromKeyboard(openedFromKeyboard: Boolean) {
        this.openedFromKeyboard = openedFromKeyboard
    }

    /**
     * One BillingSubscription for each plan subscription the store knows, with the store's offers
     * and price phases (phases in a period the app has no name for are left out).
     */
    fun buildProductList(results: List<ProductDetails>, plans: List<MonetizationPlan>): List<BillingSubscription> =
        plans.flatMap { plan ->
            plan.subscriptions.mapNotNull { subscription ->
                val details = results.firstOrNull { it.productId == subscription.productId } ?: return@mapNotNull null
                // The period comes from the plan's product plan and the subscription's billing
                // period together; an offer list of null gives no offers.
                BillingSubscription(
                    details.productId,
                    details.name,
                    PlanPeriod.lookup(plan.productPlan, subscription.period.toBillingPeriod()),
                    details.subscriptionOfferDetails.orEmpty().map { offer ->
                        SubscriptionDetails(
                            offer.offerToken,
                            ArrayList(offer.pricingPhases.pricingPhaseList.mapNotNull { phase ->
                                BillingPeriod.fromIso(phase.billingPeriod)?.let {
                                    // Prices are in micros, for example 4990000 is 4.99 in the
                                    // phase's currency.
                                    BillingPhase(phase.priceAmountMicros, phase.formattedPrice, it,
                                        CurrencyCode(phase.priceCurrencyCode), phase.recurrenceMode)
                                }
                            }),
                            offer.offerTags
                        )
                    },
                    details
                )
            }
        }

    /**
     * These are the names of the backend callables this class calls through Firebase Functions.
     */
    companion object {
        const val MONETIZATION_CALLABLE = "monetization-getPlans"
        const val LOG_USAGE_CALLABLE = "monetization-logUsage"
    }
}
