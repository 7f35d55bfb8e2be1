/*
 * Describes an offer by nullable id, tag and type strings, each defaulting to null.
 */
package co.selnenia.blisskeyboard.subscription.monetization.monetization

data class OfferDto(
    val id: String? = null,
    val tag: String? = null,
    val type: String? = null
)
