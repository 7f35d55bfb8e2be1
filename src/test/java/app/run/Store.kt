package app.run

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StoreStandInBillingClient
import com.google.firebase.firestore.FirebaseFirestore

/** The plans on sale: the monetization document of the client configuration. */
fun plansOnSale() = FirebaseFirestore.getInstance().collection("client-configuration").document("monetization")

/** Forgets the plans on sale and the store stand-in's products and purchases, which outlive a test. */
fun clearStore() {
    StoreStandInBillingClient.setProductDetails(emptyList())
    StoreStandInBillingClient.setPurchases(emptyList())
    plansOnSale().delete()
}

/** A store product with one base-plan price, as the store's JSON gives it. */
fun storeProduct(id: String, period: String, micros: Long, price: String, title: String = id) =
    """{"productId":"$id","type":"subs","title":"$title","name":"$title","description":"",
       "subscriptionOfferDetails":[{"basePlanId":"base","offerIdToken":"token-$id","offerTags":[],
       "pricingPhases":[{"priceAmountMicros":$micros,"priceCurrencyCode":"USD","formattedPrice":"$price",
       "billingPeriod":"$period","recurrenceMode":1,"billingCycleCount":0}]}]}"""

/** A bought subscription to [id], as the store's JSON of the purchase gives it. */
fun storePurchase(id: String) = Purchase(
    """{"orderId":"GPA.$id","packageName":"co.selnenia.blisskeyboard","productId":"$id","purchaseTime":${System.currentTimeMillis()},
       "purchaseState":0,"purchaseToken":"bought-$id","quantity":1,"autoRenewing":true,"acknowledged":false}""", "")
