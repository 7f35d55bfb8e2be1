/*
 * Maps MONTHLY and ANNUAL to lowercase names and returns null for any other period.
 */
package billing

import app.billing.BillingPeriod

fun BillingPeriod.toBillingPeriodName(): String? =
    when (this) {
        BillingPeriod.MONTHLY -> "monthly"
        BillingPeriod.ANNUAL -> "annual"
        else -> null
    }
