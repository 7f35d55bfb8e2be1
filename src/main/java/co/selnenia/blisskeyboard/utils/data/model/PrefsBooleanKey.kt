/*
 * Sealed base pairing a boolean setting's key string with its default value, which is false unless
 * given.
 */
package co.selnenia.blisskeyboard.utils.data.model

sealed class PrefsBooleanKey(
    val key: String,
    val defaultValue: Boolean = false
)
