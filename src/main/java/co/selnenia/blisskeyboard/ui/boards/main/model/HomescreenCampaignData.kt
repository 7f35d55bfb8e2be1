/*
 * Pairs an optional banner with an optional popup; either may be null independently.
 */
package co.selnenia.blisskeyboard.ui.boards.main.model

import app.monetization.HomescreenCampaignPopupData

data class HomescreenCampaignData(
    val bannerData: HomescreenCampaignBannerData?,
    val popupData: HomescreenCampaignPopupData?,
)
