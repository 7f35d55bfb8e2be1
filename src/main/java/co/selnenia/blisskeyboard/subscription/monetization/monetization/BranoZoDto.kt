/*
 * Groups nullable plan, status, isBranoZo and untyped expires fields, each defaulting to null.
 */
package co.selnenia.blisskeyboard.subscription.monetization.monetization

data class BranoZoDto(
    val plan: String? = null,
    val isBranoZo: Boolean? = null,
    val status: String? = null,
    val expires: Any? = null
)
