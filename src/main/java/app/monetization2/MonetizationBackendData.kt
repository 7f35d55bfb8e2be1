/*
 * Holds the parser's result: parsed plans, an optional current plan, and the account token.
 */
package app.monetization2

data class MonetizationBackendData(val monetizationPlans: ArrayList<MonetizationPlan>,
                                   val current: CurrentPlan?,
                                   val accountToken: String)
