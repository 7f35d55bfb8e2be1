package app.run

/** A store product with one base-plan price, as the store's JSON gives it. */
fun storeProduct(id: String, period: String, micros: Long, price: String, title: String = id) =
    """{"productId":"$id","type":"subs","title":"$title","name":"$title","description":"",
       "subscriptionOfferDetails":[{"basePlanId":"base","offerIdToken":"token-$id","offerTags":[],
       "pricingPhases":[{"priceAmountMicros":$micros,"priceCurrencyCode":"USD","formattedPrice":"$price",
       "billingPeriod":"$period","recurrenceMode":1,"billingCycleCount":0}]}]}"""
