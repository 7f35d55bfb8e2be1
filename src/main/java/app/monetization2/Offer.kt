/*
 * Holds an offer's id, tag and type, any of which may be null.
 */
package app.monetization2

data class Offer(
    val offerId: String?,
    val offerTag: String?,
    val offerType: OfferType?
)
