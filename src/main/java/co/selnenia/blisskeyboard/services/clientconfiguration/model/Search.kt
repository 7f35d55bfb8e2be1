/*
 * Search limits whose defaults apply when the stored configuration omits a field.
 */
package co.selnenia.blisskeyboard.services.clientconfiguration.model

data class Search(
    val debounceTime: Long = 300,
    val maxQueryLength: Long = 128,
    val minQueryLength: Long = 2,
)
