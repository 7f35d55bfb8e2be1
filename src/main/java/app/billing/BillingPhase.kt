/*
 * One pricing phase of a subscription offer, with price in micros.
 */
package app.billing

data class BillingPhase(
    val priceAmountMicros: Long,
    val formattedPrice: String,
    val billingPeriod: BillingPeriod,
    val currency: CurrencyCode,
    val recurrenceMode: Int
)
