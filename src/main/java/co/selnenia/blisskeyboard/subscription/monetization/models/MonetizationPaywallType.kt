/*
 * Paywall kinds with their event-name strings. fromBoolean turns a flag into a kind.
 */
package co.selnenia.blisskeyboard.subscription.monetization.models

enum class MonetizationPaywallType(val eventName: String) {
    Custom("custom"),
    Regular("regular");

    companion object {
        /**
         * true gives Custom and false gives Regular, so every input maps to exactly one kind.
         */
        fun fromBoolean(isCustom: Boolean): MonetizationPaywallType {
            if (isCustom) {
                return MonetizationPaywallType.Custom
            }
            return MonetizationPaywallType.Regular
        }
    }
}
