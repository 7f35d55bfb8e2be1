/*
 * Pairs an optional type with an untyped value, both defaulting to null.
 */
package co.selnenia.blisskeyboard.common.model

data class Permission(
    val type: String? = null,
    val value: Any? = null
)
