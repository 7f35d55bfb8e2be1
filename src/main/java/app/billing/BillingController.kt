/*
 * Keeps the billing client and the LiveData that its listeners post to from background callbacks.
 * startConnection suspends until SetupFinishedListener reports. That listener first calls connect,
 * which queries owned subscriptions into purchases, then resumes with the setup outcome.
 * loadSubscriptions hands the plans to LoadSubscriptionsAction.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import androidx.lifecycle.MutableLiveData
import app.monetization2.MonetizationPlan
import kotlinx.coroutines.suspendCancellableCoroutine

class BillingController(val context: android.content.Context) {

    /**
     * Receives StorePurchasesUpdatedCompleted from PurchaseQueryListener, and only after a
     * purchase update with response code 0.
     */
    val state = MutableLiveData<BillingEvent>()
    val purchases = MutableLiveData<List<Purchase>>()

    val purchaseListener = PurchaseQueryListener(this)
    /**
     * Must be assigned before connect, startConnection or loadSubscriptions runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingClient: BillingClient

    /**
     * Queries the owned subscriptions; the result goes to purchases.
     */
    fun connect() {
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
            SubscriptionQueryListener(controller = this)
        )
    }

    /**
     * Connects to the store; true when the setup finished with response code 0.
     */
    suspend fun startConnection(): Boolean = suspendCancellableCoroutine { continuation ->
        billingClient.startConnection(SetupFinishedListener(this, continuation))
    }

    suspend fun loadSubscriptions(plans: ArrayList<MonetizationPlan>): ProductDetailsResult =
        LoadSubscriptionsAction(plans, this).load()

}
