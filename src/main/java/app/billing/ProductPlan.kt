package app.billing

/**
 * The plans the monetization backend offers; id is the plan id the backend sends. The order is
 * relied on by PaywallViewModel.buildPlanList, which branches on the ordinal.
 */
enum class ProductPlan(val id: String) {
    FREE("free"),
    STARTER_PLAN("starter-plan"),
    PROFESSIONAL_V2_PLAN("pro-v2-plan"),
    BUSINESS("business-plan"),
    BUSINESS_V2("business-v2-plan"),
    BUSINESS_PRO("business-pro-plan");

    companion object {
        /** An unknown or missing id gives FREE. */
        fun lookup(id: String?): ProductPlan = entries.firstOrNull { it.id == id } ?: FREE
    }
}
