/*
 * Pairs a map of usage parameters with a Long date value.
 */
package app.monetization2

data class MonetizationLogUsageData(val params: Map<String, Any>,
                                    val date: Long)
