/*
 * Describes one paywall feature as string resource ids plus optional per-column texts.
 */
package app.paywall

data class FeatureString(
    val description: Int,
    val badge: Int = 0,
    val freeText: String? = null,
    val subscriptionText: String? = null
)
