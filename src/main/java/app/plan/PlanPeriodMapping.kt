/*
 * Converts a SubscriptionPeriod into its BillingPeriod: Monthly becomes MONTHLY, Yearly becomes
 * ANNUAL.
 */
package app.plan

import app.billing.BillingPeriod

fun SubscriptionPeriod.toBillingPeriod(): BillingPeriod {
    return when(this) {
        is SubscriptionPeriod.Monthly -> BillingPeriod.MONTHLY
        is SubscriptionPeriod.Yearly -> BillingPeriod.ANNUAL
    }
}
