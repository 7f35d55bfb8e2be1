package billing

import app.billing.BillingPeriod

fun BillingPeriod.toBillingPeriodName(): String? =
    when (this) {
        BillingPeriod.MONTH -> "monthly"
        BillingPeriod.YEAR -> "annual"
        else -> null
    }
