/*
 * Offer data for one subscription, plus a helper that turns a yearly and a monthly price in micros
 * into a discount percentage.
 */
package app.billing

import analytics2.CrashLogger2
import kotlin.math.roundToInt

data class SubscriptionDetails(
    val offerIdToken: String,
    val pricingPhases: ArrayList<BillingPhase>,
    val offerTags: List<String>
) {

    companion object DiscountCalculator {
        fun calculateDiscount(yearlyPrice: Long, oneMonthPrice: Long): Int {
            return try {
                // Example: 100,000,000 yearly against 10,000,000 monthly gives 1 − 100/120 ≈
                // 0.167, which rounds to 17 and then goes up to 20.
                val percentage =
                    (100 * (1 - (yearlyPrice / 1_000_000f) / ((oneMonthPrice / 1_000_000f) * 12))).roundToInt()
                // Rounds up to the next multiple of 5
                val steps = if (percentage % 5 >= 1) percentage / 5 + 1 else percentage / 5
                // A yearly price above twelve monthly prices gives a negative percentage, and this
                // clamps it to 0.
                maxOf(steps * 5, 0)
            } catch (e: Exception) {
                CrashLogger2.logMessage("Failed to calculate discount price: $e")
                // Reached when, for example, both prices are 0, since NaN makes roundToInt throw.
                return 20
            }
        }
    }
}
