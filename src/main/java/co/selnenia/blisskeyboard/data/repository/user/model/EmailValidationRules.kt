/*
 * Bundles an optional format string with lists of frequent and top-level domains.
 */
package co.selnenia.blisskeyboard.data.repository.user.model

data class EmailValidationRules(
    val format: String?,
    val frequentDomains: List<String>,
    val topLevelDomains: List<String>
)
