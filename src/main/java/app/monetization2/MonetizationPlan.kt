/*
 * Wraps a product plan with its subscriptions and its optional feature and limit maps.
 */
package app.monetization2

import app.billing.ProductPlan

data class MonetizationPlan(val productPlan: ProductPlan,
                            val subscriptions: List<Subscription>,
                            val features: Map<String, Any>?,
                            val limits: Map<String, Any>?) {
    fun getBoardLimit(): Int {
        // Professional v2 has a fixed board limit
        if (productPlan == ProductPlan.PROFESSIONAL_V2_PLAN) {
            return 25
        }
        // A missing limits map, a missing boards key or a value that is not an Int all give 0.
        return limits?.get("boards") as? Int ?: 0
    }
}
