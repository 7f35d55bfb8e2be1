/*
 * Holds an optional account token and country code, both null by default.
 */
package co.selnenia.blisskeyboard.data.repository.user.model

data class Store(
    val accountToken: String? = null,
    val countryCode: String? = null
)
