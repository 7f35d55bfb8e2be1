package app.util

/**
 * A price written with this currency sign before it, the way the paywall shows
 * `currencySign + price` elsewhere (e.g. "$" + "4.99" gives "$4.99").
 */
fun String.withCurrency(price: String): String = this + price
