/*
 * Pairs an Android-specific value with a default, both untyped and nullable.
 */
package co.selnenia.blisskeyboard.services.clientconfiguration.model

data class NumberFeature(
    val android: Any? = null,
    val default: Any? = null,
)
