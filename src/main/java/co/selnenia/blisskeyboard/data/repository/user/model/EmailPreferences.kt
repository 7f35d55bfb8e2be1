/*
 * Holds three nullable email preference flags, each null unless supplied.
 */
package co.selnenia.blisskeyboard.data.repository.user.model

data class EmailPreferences(
    val offers: Boolean? = null,
    val tips: Boolean? = null,
    val product: Boolean? = null
)
