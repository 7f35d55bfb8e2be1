/*
 * Handles a tap on a home campaign banner. It first logs a paywall analytics event tagged with the
 * banner's campaign id, then routes by the banner's destination type.
 */
package app.boards.main

import analytics2.AnalyticsHelper
import app.analytics2.SubscriptionPaywallEvent
import app.monetization.DestinationType
import app.monetization.UpsellSource

class HomeBannerClickAction(
    private val banner: HomeAction.ShowCampaignBanner,
    private val screen: MainFragment
) : () -> Unit {

    override fun invoke() {
        val fragment = screen
        val vm = fragment.mainViewModel
        val data = banner.data
        val campaignId = data.campaignId
        val event = SubscriptionPaywallEvent(
            "app_custom_home_banner_click",
            campaignManagerId = campaignId
        )
        AnalyticsHelper.logAnalyticsEvent(event, false)
        val destination = data.destinationType
        // A Link destination hands its link to the root router's showMessage. Every other
        // destination type sets pending media with the CustomHomeBanner source, the campaign id
        // and the banner id.
        when (destination) {
            is DestinationType.Link -> {
                fragment.rootRouter.showMessage(destination.link, true)
            }
            else -> {
                fragment.rootRouter.setPendingMedia(
                    UpsellSource.CustomHomeBanner,
                    data.campaignId,
                    data.id
                )
            }
        }
    }
}
