/*
 * Pairs a type string with a value of any kind, both defaulting to null.
 */
package co.selnenia.blisskeyboard.services.clientconfiguration.model

data class Permission(
    val type: String? = null,
    val value: Any? = null,
)
