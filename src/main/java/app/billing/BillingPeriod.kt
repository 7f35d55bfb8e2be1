package app.billing

/** The billing period of a store price phase; MONTHLY and ANNUAL are the plans' periods. */
enum class BillingPeriod {
    MONTHLY,
    ANNUAL,
    ONE_DAY,
    ONE_MONTH,
    ONE_WEEK;

    companion object {
        /** The store's ISO 8601 period (P1M, P1Y, P1W, P1D, P4W); any other gives null. */
        fun fromIso(period: String?): BillingPeriod? = when (period) {
            "P1M" -> MONTHLY
            "P1Y" -> ANNUAL
            "P1D" -> ONE_DAY
            "P4W" -> ONE_MONTH
            "P1W" -> ONE_WEEK
            else -> null
        }
    }
}
