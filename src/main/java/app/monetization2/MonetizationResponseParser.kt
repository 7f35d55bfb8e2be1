/*
 * Turns the data of a Firebase callable-function result into MonetizationBackendData, and as a
 * Continuation it can be chained onto the call's Task. The response map is read in three parts:
 * the plans list with its nested subscriptions and offers, the optional current map that becomes a
 * CurrentPlan, and the account token. Missing or wrongly typed fields fall back to defaults or
 * null rather than failing. The top-level data must still be a HashMap, or the first cast throws
 * ClassCastException.
 */
package app.monetization2

import app.billing.PlanPeriod
import app.billing.ProductPlan
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableResult

class MonetizationResponseParser: Continuation<HttpsCallableResult, MonetizationBackendData> {
    /**
     * The generic casts below check only the raw collection or map type, never the element types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<HttpsCallableResult>): MonetizationBackendData {
        val res = task.result.data as java.util.HashMap<String, Any>
        val monetizationPlans = arrayListOf<MonetizationPlan>()
        val plansRes = res["plans"]
        // A plans value that is not an ArrayList makes the safe cast null, so no plans are added,
        // and null plan entries are skipped.
        if (plansRes != null) {
            (plansRes as? ArrayList<java.util.HashMap<String, Any?>?>)?.forEach { p ->
                if (p != null) {
                    // ProductPlan.lookup is passed null when id is missing or is not a String.
                    val productPlan = ProductPlan.lookup(p["id"] as? String)
                    val subscriptions = arrayListOf<Subscription>()
                    val subscriptionsRes = p["subscriptions"]
                    if (subscriptionsRes != null) {
                        (subscriptionsRes as? ArrayList<java.util.HashMap<String, Any?>?>)?.forEach { s ->
                            if (s != null) {
                                // Only the exact string month maps to MONTH, and anything else,
                                // including a missing period, becomes YEAR.
                                val billingPeriod = when (s["period"] as? String) {
                                    "month" -> SubscriptionTerm.MONTH
                                    else -> SubscriptionTerm.YEAR
                                }
                                // Without an offer map, the subscription still gets an Offer whose
                                // three fields are all null.
                                val offer = if (s["offer"] is java.util.HashMap<*, *>) {
                                    val offerRes = s["offer"] as HashMap<String, Any?>
                                    // The offer tag is read from the "tag" key.
                                    Offer(
                                            offerId = offerRes["id"] as? String,
                                            offerTag = offerRes["tag"] as? String,
                                            offerType = when (offerRes["type"] as? String) {
                                                "discount" -> OfferType.Discount
                                                "trial" -> OfferType.Trial
                                                // A missing type gives a null offerType, while any
                                                // unrecognised type string gives NoOffer, so the two
                                                // cases stay distinct.
                                                null -> null
                                                else -> OfferType.NoOffer
                                            }
                                    )
                                } else Offer(
                                        offerId = null,
                                        offerTag = null,
                                        offerType = null
                                )
                                // A missing productId becomes an empty string, current defaults to
                                // false, and the other fields stay null. validForDaysSinceSignup
                                // accepts any Number, so an Int 30 becomes 30.0. expires is kept
                                // only if it is already a Long, so an Integer value gives null.
                                subscriptions.add(
                                        Subscription(
                                                productId = s["productId"] as? String ?: "",
                                                period = billingPeriod,
                                                current = s["current"] as? Boolean ?: false,
                                                offer = offer,
                                                validForDaysSinceSignUp = (s["validForDaysSinceSignup"] as? Number)?.toDouble(),
                                                expires = s["expires"] as? Long,
                                                title = s["title"] as? String,
                                                subtitle = s["subtitle"] as? String,
                                                isRecommended = s["isRecommended"] as? Boolean,
                                                isCampaignFlow = s["isCampaignFlow"] as? Boolean
                                        )
                                )
                            }
                        }
                    }
                    // Features and limits stay null when they are absent or are not maps.
                    val features = p["features"] as? Map<String, Any>
                    val limits = p["limits"] as? Map<String, Any>
                    monetizationPlans.add(MonetizationPlan(productPlan, subscriptions, features, limits))
                }
            }
        }
        // An absent current gives a null CurrentPlan. A current value that is present but is not a
        // map still builds one from the defaults, with source GOOGLE and period YEAR.
        val planRes = res["current"]
        val current = if (planRes != null) {
            val planMap = planRes as? java.util.HashMap<String, Any?>
            val productId = planMap?.get("productId") as? String ?: ""
            val plan = planMap?.get("plan") as? String ?: ""
            val period = planMap?.get("period") as? String ?: ""
            val source = when (planMap?.get("source") as? String) {
                "GooglePlay" -> PlanSource.GOOGLE
                "AppStore" -> PlanSource.IOS
                "Paddle" -> PlanSource.PADDLE
                // A missing source is treated as Google Play, and any unknown source becomes
                // OTHER.
                null -> PlanSource.GOOGLE
                else -> PlanSource.OTHER
            }
            val productPlan = ProductPlan.lookup(plan)
            // Same rule as for subscriptions: anything other than month means YEAR.
            val billingPeriod = when (period) {
                "month" -> SubscriptionTerm.MONTH
                else -> SubscriptionTerm.YEAR
            }
            // The term is converted to the billing period type before PlanPeriod.lookup pairs it
            // with the product plan.
            val planPeriod = PlanPeriod.lookup(productPlan, billingPeriod.toBillingPeriod())
            val isBranoZo = planMap?.get("isBranoZo") as? Boolean ?: false
            CurrentPlan(productId, source, planPeriod, isBranoZo)
        } else null

        // A missing or non-String token becomes an empty string, so the result always carries a
        // non-null token.
        val accountToken = res["accountToken"] as? String ?: ""
        return MonetizationBackendData(monetizationPlans, current, accountToken)
    }
}
