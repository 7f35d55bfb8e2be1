/*
 * Handles a click on a home-screen campaign popup: passes the popup id and the signed-in user's
 * uid, which may be null, to updateActivePopup, logs a named campaign click event, then routes by
 * destination. A Link destination is shown as a message by the root router; every other
 * destination sets pending media with the CustomPopup upsell source, the campaign id and the popup
 * id.
 */
package app.boards.main

import analytics2.AnalyticsHelper
import app.monetization.DestinationType
import app.monetization.HomescreenCampaignPopupData
import app.monetization.UpsellSource
import co.selnenia.blisskeyboard.ui.ContentActions
import app.analytics2.NamedCampaignEvent

class CustomPopupClickAction(
    private val screen: MainFragment, 
    private val data: HomescreenCampaignPopupData
) : () -> Unit {
    
    override fun invoke() {
        val customCampaignId = data.campaignId
        
        screen.mainViewModel.updateActivePopup(data.id, screen.auth.currentUser?.uid)

        // Analytics
        AnalyticsHelper.logAnalyticsEvent(
            NamedCampaignEvent("app_custom_popup_click", customCampaignId),
            false
        )

        // Logic
        when (val destination = data.destinationType) {
            is DestinationType.Link -> {
                screen.rootRouter.showMessage(destination.link)
            }
            else -> {
                screen.rootRouter.setPendingMedia(UpsellSource.CustomPopup, customCampaignId, data.id)
            }
        }
    }
}
