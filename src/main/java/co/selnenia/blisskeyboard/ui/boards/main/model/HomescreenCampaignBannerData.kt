/*
 * Content of a homescreen campaign banner: identifiers, title, body, button text and a destination
 * type.
 */
package co.selnenia.blisskeyboard.ui.boards.main.model

import app.monetization.DestinationType

data class HomescreenCampaignBannerData(
    val id: String,
    val campaignId: String,
    val buttonText: String,
    val destinationType: DestinationType,
    val body: String,
    val title: String,
)
