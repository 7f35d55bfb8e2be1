/*
 * Pairs a limited-offer discount text with an integer subscription expiry value.
 */
package app.monetization

data class HomescreenLimitedOfferPopupData(
    val discount: String,
    val subscriptionExpireDate: Int
)
