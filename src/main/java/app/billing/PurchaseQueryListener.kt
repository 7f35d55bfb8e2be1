/*
 * Forwards purchase updates into the controller's LiveData, and ignores them when the response
 * code is not 0.
 */
package app.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

class PurchaseQueryListener(val controller: BillingController) : PurchasesUpdatedListener {

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Response code 0 means the query succeeded
        if (billingResult.responseCode == 0) {
            // The list can be null, and it is posted as is.
            controller.purchases.postValue(purchases)
            controller.state.postValue(BillingEvent.StorePurchasesUpdatedCompleted.INSTANCE)
        }
    }

}
