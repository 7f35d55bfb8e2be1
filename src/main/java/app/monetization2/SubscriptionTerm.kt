package app.monetization2

import app.billing.BillingPeriod

/** The term of a subscription as the monetization backend sends it ("month" or else year). */
enum class SubscriptionTerm {
    MONTH,
    YEAR;

    fun toBillingPeriod(): BillingPeriod = if (this == MONTH) BillingPeriod.MONTHLY else BillingPeriod.ANNUAL
}
