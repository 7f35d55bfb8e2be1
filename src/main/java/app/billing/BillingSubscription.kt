/*
 * A store subscription product together with its offers and the raw ProductDetails it came from.
 */
package app.billing

import com.android.billingclient.api.ProductDetails

data class BillingSubscription(
    val productId: String,
    val name: String,
    val productType: PlanPeriod,
    val subscriptionDetails: List<SubscriptionDetails>,
    val playMarketProductDetails: ProductDetails
)
