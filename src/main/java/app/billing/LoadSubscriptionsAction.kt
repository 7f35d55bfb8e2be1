package app.billing

import com.google.android.gms.internal.play_billing.zzbt
import ih.w_2
import app.monetization2.MonetizationPlan

class LoadSubscriptionsAction(
    private val subscriptionList: ArrayList<MonetizationPlan>,
    private val controller: BillingController
) {
    /**
     * Builds one "subs" product for every subscription of every plan, then queries them through
     * the billing client.
     */
    suspend fun load(): Any? {
        val inReviewProducts = arrayListOf<t8.j_2.b_2>()
        val releasedProducts = arrayListOf<t8.j_2.b_2>()

        subscriptionList.forEach {
            releasedProducts.addAll(it.subscriptions.map { plan ->
                val builder = t8.j_2.b_2.a_2()
                builder.a = plan.productId
                builder.b = "subs"
                if ("first_party" == builder.b) {
                    throw IllegalArgumentException("Serialized doc id must be provided for first party products.")
                }
                // A null productId throws IllegalArgumentException here and aborts the whole load.
                if (builder.a == null) {
                    throw IllegalArgumentException("Product id must be provided.")
                }
                if (builder.b == null) {
                    throw IllegalArgumentException("Product type must be provided.")
                }
                val productObj = t8.j_2.b_2(builder)
                productObj
            })
        }

        val allProducts = inReviewProducts + releasedProducts
        val productList = t8.j_2.a_2()
        // Happens when subscriptionList is empty or no plan has subscriptions.
        if (allProducts.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val productTypes = HashSet<String>()
        for (product in allProducts) {
            // "play_pass_subs" products are exempt from the single-type rule. Every product built
            // here is "subs", so the check below always passes.
            if ("play_pass_subs" != product.b) {
                productTypes.add(product.b)
            }
        }
        if (productTypes.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        productList.a = zzbt.zzj(
            allProducts
        )
        if (productList.a == null) {
            throw IllegalArgumentException("Product list must be set to a non empty list.")
        }

        val params = t8.j_2(
            productList
        )
        val billingClient = controller.billingClient
        val deferred = w_2.a()
        val listener = t8.d_2()
        listener.a = deferred
        // The response arrives through the listener, which holds deferred. The return value is
        // then read from deferred.
        billingClient.c(params, listener)
        return deferred.n()
    }
}
