package app.billing

/**
 * A plan with its billing period, the unit the store sells. FREE stands for the free plan in any
 * period and NONE for no plan at all; MONTHLY, ANNUAL and their _ANDROID twins are the
 * professional plan's two store products per period.
 */
enum class PlanPeriod(val plan: ProductPlan, val period: BillingPeriod, val id: String) {
    FREE(ProductPlan.FREE, BillingPeriod.MONTHLY, "free"),
    STARTER_MONTHLY(ProductPlan.STARTER_PLAN, BillingPeriod.MONTHLY, "starter_monthly"),
    STARTER_ANNUAL(ProductPlan.STARTER_PLAN, BillingPeriod.ANNUAL, "starter_annual"),
    MONTHLY(ProductPlan.PROFESSIONAL_V2_PLAN, BillingPeriod.MONTHLY, "monthly"),
    ANNUAL(ProductPlan.PROFESSIONAL_V2_PLAN, BillingPeriod.ANNUAL, "annual"),
    MONTHLY_ANDROID(ProductPlan.PROFESSIONAL_V2_PLAN, BillingPeriod.MONTHLY, "monthly_android"),
    ANNUAL_ANDROID(ProductPlan.PROFESSIONAL_V2_PLAN, BillingPeriod.ANNUAL, "annual_android"),
    BUSINESS_MONTHLY(ProductPlan.BUSINESS, BillingPeriod.MONTHLY, "business_monthly"),
    BUSINESS_ANNUAL(ProductPlan.BUSINESS, BillingPeriod.ANNUAL, "business_annual"),
    BUSINESS_V2_MONTHLY(ProductPlan.BUSINESS_V2, BillingPeriod.MONTHLY, "business_v2_monthly"),
    BUSINESS_V2_ANNUAL(ProductPlan.BUSINESS_V2, BillingPeriod.ANNUAL, "business_v2_annual"),
    BUSINESS_PRO_MONTHLY(ProductPlan.BUSINESS_PRO, BillingPeriod.MONTHLY, "business_pro_monthly"),
    BUSINESS_PRO_ANNUAL(ProductPlan.BUSINESS_PRO, BillingPeriod.ANNUAL, "business_pro_annual"),
    NONE(ProductPlan.FREE, BillingPeriod.MONTHLY, "none");

    companion object {
        /** The first entry of the plan in the period (FREE in any period), else NONE. */
        fun lookup(plan: ProductPlan, period: BillingPeriod): PlanPeriod =
            entries.firstOrNull { it.plan == plan && (plan == ProductPlan.FREE || it.period == period) } ?: NONE

        /** The first entry of the plan with the given plan id, or null. */
        fun findPeriodById(id: String?): PlanPeriod? = entries.firstOrNull { it.plan.id == id }
    }
}
