/*
 * Pairs a discount string with an integer subscription expiry value.
 */
package co.selnenia.blisskeyboard.subscription.monetization.models

data class HomescreenLimitedOfferPopupData(val discount: String,
                                           val subscriptionExpireDate: Int)
