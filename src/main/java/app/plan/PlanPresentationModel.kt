/*
 * Holds everything one plan option needs for display, combining selection and campaign flags,
 * preformatted price strings, the period and the plan limits.
 */
package app.plan

import app.billing.ProductPlan

/**
 * Only title has a default, so every other field must be passed explicitly, even the nullable
 * ones.
 */
data class PlanPresentationModel(
    val isSelected: Boolean,
    val isRecommended: Boolean,
    val isCampaignFlow: Boolean,
    val productId: String,
    val productPlan: ProductPlan,
    val yearlyPrice: String,
    val yearlyPriceWithoutDiscount: String?,
    val yearlyPricePerMonth: String,
    val monthlyPrice: String,
    val currencySign: String,
    val period: SubscriptionPeriod,
    val limitedPlanExpireTimestamp: Int,
    val showPriceSingleLine: Boolean,
    val title: String? = null,
    val shortDetails: Int?,
    val fullDetails: Pair<Int?, Int>?,
    val limits: PlanLimits
)
