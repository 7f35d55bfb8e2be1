/*
 * Immutable monetization state whose fields all have defaults, so MonetizationData() is an empty
 * state with loaded false, to be replaced with copies as data arrives.
 */
package app.monetization2

import app.billing.BillingSubscription

data class MonetizationData(val plans: List<MonetizationPlan> = arrayListOf(),
                            val subscriptions: List<BillingSubscription> = emptyList(),
                            val currentPlan: CurrentPlan? = null,
                            val accountToken: String = "",
                            val loaded: Boolean = false)
