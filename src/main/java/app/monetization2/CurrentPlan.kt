package app.monetization2

import app.billing.PlanPeriod

/**
 * Built by MonetizationResponseParser; isBranoZo is false when the response omits it.
 */
data class CurrentPlan(val productId: String,
                       val source: PlanSource,
                       val plan: PlanPeriod,
                       val isBranoZo: Boolean)
