package app.billing

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.a_2

class SubscriptionQueryListener(val controller: BillingController) {
    fun onSubscriptionsResult(
        status: a_2,
        subscriptions: List<Purchase>
    ) {
        // Unlike the purchase listener, this ignores status and posts no event.
        controller
            .purchases
            .k(subscriptions)
    }
}
