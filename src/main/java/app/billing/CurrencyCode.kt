package app.billing

/** ISO 4217 code of a price phase's currency, as the store gives it. */
@JvmInline
value class CurrencyCode(val code: String)
