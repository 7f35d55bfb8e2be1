package app.monetization2

import android.app.Activity
import androidx.lifecycle.LiveData
import app.billing.BillingEvent
import app.billing.SubscriptionState
import co.selnenia.blisskeyboard.subscription.monetization.models.LogUsageEventType
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Repository interface for managing monetization data and states.
 */
interface MonetizationRepository {

    /**
     * Emits the shared monetization state; callers observe this stream instead of polling.
     */
    fun getState(): StateFlow<MonetizationData>

    fun setPremium(premium: Boolean)

    /**
     * The boxed return type lets an implementation return null, so unboxing callers must allow for
     * it.
     */
    fun isProductOwned(sku: String?): Boolean?

    fun getMonetizationData(): LiveData<BillingEvent>

    fun refresh()

    fun restorePurchases()

    fun setLoading(loading: Boolean)

    fun isSubscribed(): Boolean

    fun clear()

    /**
     * Fetches the plans from the backend (for the given campaign) into the state.
     */
    suspend fun loadMonetizationData(activity: String?): Any?

    fun startBilling()

    fun logUsage(feature: String?, context: String?, accessLevel: List<String>, action: LogUsageEventType)

    fun updateClipboardKeys(keysState: CurrentPlan)

    fun launchPurchaseFlow(productId: ProductDetails, offerToken: String, activity: Activity, productType: String, planId: Int)

    fun isTrialActive(): Boolean

    /**
     * Loads plans and store products for the campaign productId and emits the outcome.
     */
    fun getSubscriptionStateFlow(productId: String?): Flow<SubscriptionState>

    fun setOpenedFromKeyboard(openedFromKeyboard: Boolean)
}
