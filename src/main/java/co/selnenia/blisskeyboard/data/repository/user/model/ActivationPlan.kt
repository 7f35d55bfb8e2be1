/*
 * Maps stored plan strings to enum constants, falling back to Free for any unmatched value.
 */
package co.selnenia.blisskeyboard.data.repository.user.model

enum class ActivationPlan(val value: String) {
    Business("business-plan"),
    BusinessV2("business-v2-plan"),
    BusinessPro("business-pro-plan"),
    Free("free"),
    StarterV3("starter-plan"),
    ProfessionalV3("pro-v2-plan");

    companion object {
        /**
         * A linear search with an exact match, so empty, unknown or differently cased strings give
         * Free.
         */
        fun get(value: String): ActivationPlan = entries.find { it.value == value } ?: Free
    }
}
