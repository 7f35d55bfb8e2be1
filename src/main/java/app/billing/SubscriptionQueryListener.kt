/*
 * Posts the result of the subscription purchases query into the controller's purchases LiveData.
 */
package app.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

class SubscriptionQueryListener(val controller: BillingController) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(
        status: BillingResult,
        subscriptions: List<Purchase>
    ) {
        // Posts even when status reports a failure, unlike PurchaseQueryListener, which checks for
        // response code 0.
        controller
            .purchases
            .postValue(subscriptions)
    }
}
