package app.billing

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.a_2

class PurchaseQueryListener(val controller: BillingController) {

    fun onPurchasesResult(billingResult: a_2, purchases: List<Purchase>?) {
        // Response code 0 means the query succeeded
        if (billingResult.a == 0) {
            // Nothing is forwarded when the response code is not 0. The purchases list may be null
            // and is passed on as received.
            controller.purchases.k(purchases)
            controller.state.k(BillingEvent.StorePurchasesUpdatedCompleted)
        }
    }

}
