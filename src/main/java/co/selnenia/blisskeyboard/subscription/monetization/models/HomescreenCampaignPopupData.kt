/*
 * Popup payload for a campaign. Unlike the keyboard banner model, every field is non-null, so
 * callers must supply all seven values when they build it.
 */
package co.selnenia.blisskeyboard.subscription.monetization.models

data class HomescreenCampaignPopupData(val id: String,
                                       val campaignId: String,
                                       val buttonText: String,
                                       val destinationType: AwarenessBannerDestinationType,
                                       val body: String,
                                       val emoji: String,
                                       val title: String)
