/*
 * Formats prices and quantities for display, and looks up a subscription phase's price for a
 * billing period.
 */
package app.pricing

import app.billing.BillingPeriod
import app.billing.SubscriptionDetails
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object PriceFormatter {

  val DIGITS_REGEX = Regex("[\\d|.|,]")
  val PRICE_FORMAT = DecimalFormat("#,###.00", DecimalFormatSymbols(Locale.US))

  fun formatAmount(amount: Double): String {
    // Amounts of 10 or more round to a whole number, and rint rounds half to even, so 12.5 gives
    // 12. Smaller amounts keep two decimals, so 9.5 gives 9.50 and 0.5 gives .50.
    return if (amount >= 10) Math.rint(amount).toInt().toString()
    else PRICE_FORMAT.format(amount)
  }

  fun formatQuantity(quantity: Float): String {
    // Whole values drop decimals, so 3.0 gives 3; others use two decimals in the default locale,
    // so 2.5 gives 2.50.
    return if (quantity % 1 == 0f) quantity.toInt().toString()
    else String.format("%.2f", quantity)
  }

  fun splitPrice(microsAmount: Long, formattedPrice: String): Pair<String, String> {
    // Micros are millionths, so 4990000 gives 4.99.
    val amount = formatAmount(microsAmount.div(1e6))
    // Removing digits, dots and commas leaves the currency sign, so "$4.99" gives "$".
    val currency = formattedPrice.replace(DIGITS_REGEX, "").trim()

    return currency.trim() to amount
  }

  fun findPeriodPrice(
    details: List<SubscriptionDetails>,
    offerTag: String?,
    selectedPeriod: BillingPeriod
  ): Pair<Long, String> {

    val subscription = if (offerTag != null) {
      // A tagged plan wins first, falling back to the first plan with no offer tags.
      details.find { offerTag in it.offerTags } ?: details.find { it.offerTags.isEmpty() }
    } else {
      details.find { it.offerTags.isEmpty() }
    }

    val billingPhase = subscription?.pricingPhases?.find { it.billingPeriod == selectedPeriod }

    // A missing plan or phase yields 0 and an empty string.
    return (billingPhase?.priceAmountMicros ?: 0L) to (billingPhase?.formattedPrice ?: "")
  }
}
