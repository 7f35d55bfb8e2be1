package app.billing

import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.play_billing.zzbt
import com.google.android.gms.internal.play_billing.zzie
import t8.c_2
import t8.p_2
import t8.r_2
import androidx.lifecycle.MutableLiveData

class BillingController(val context: android.content.Context) {

    val state = MutableLiveData<BillingEvent>()
    val purchases = MutableLiveData<List<Purchase>>()

    val purchaseListener = PurchaseQueryListener(this)
    /**
     * Must be assigned before connect() or LoadSubscriptionsAction.load() runs, otherwise lateinit
     * access throws.
     */
    lateinit var billingClient: c_2

    fun connect() {
        val client = billingClient
        val listener = SubscriptionQueryListener(controller = this)
        // Reports an empty purchase list when the asynchronous query could not be started
        if (c_2.f(
                r_2(client, listener),
                30000L,
                p_2(client, listener),
                if (Looper.myLooper() == null) client.e else Handler(Looper.myLooper()),
                client.e()
            ) == null
        ) {
            val result = client.r()
            // Code 9 and the missing-result reason are recorded before the empty list is
            // delivered.
            client.w(9, result, zzie.MISSING_RESULT_FROM_EXECUTE_ASYNC)
            listener.onSubscriptionsResult(result, zzbt.zzk())
        }
    }

}
