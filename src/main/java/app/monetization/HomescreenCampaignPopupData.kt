/*
 * Holds a home screen campaign popup's content, with all fields required.
 */
package app.monetization

data class HomescreenCampaignPopupData(
    val id: String,
    val campaignId: String,
    val buttonText: String,
    val destinationType: DestinationType,
    val body: String,
    val emoji: String,
    val title: String
)
