/*
 * Turns monetization plans into a product details query on the controller's billing client and
 * returns that query's result to the suspended caller.
 */
package app.billing

import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import app.monetization2.MonetizationPlan

class LoadSubscriptionsAction(
    private val subscriptionList: ArrayList<MonetizationPlan>,
    private val controller: BillingController
) {
    /**
     * Builds one "subs" product for every subscription of every plan, then queries them through
     * the billing client. An empty product list throws IllegalArgumentException.
     */
    suspend fun load(): ProductDetailsResult {
        // No code here adds to this list, so allProducts holds only the released products.
        val inReviewProducts = arrayListOf<QueryProductDetailsParams.Product>()
        val releasedProducts = arrayListOf<QueryProductDetailsParams.Product>()

        // Duplicate product ids across plans are kept as separate entries.
        subscriptionList.forEach {
            releasedProducts.addAll(it.subscriptions.map { plan ->
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(plan.productId)
                    .setProductType("subs")
                    .build()
            })
        }

        val allProducts = inReviewProducts + releasedProducts
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(allProducts)
            .build()
        // The suspending extension from the billing library waits for the product details response
        // without blocking the calling thread.
        return controller.billingClient.queryProductDetails(params)
    }
}
