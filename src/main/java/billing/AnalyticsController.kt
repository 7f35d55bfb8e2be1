/*
 * Sends one analytics event when the paywall's close button is tapped, its type set by whether the
 * paywall is custom.
 */
package billing

import analytics2.AnalyticsHelper
import app.analytics2.SubscriptionPaywallEvent
import co.selnenia.blisskeyboard.subscription.monetization.models.MonetizationPaywallType

/** Sends the paywall's own analytics events. */
class AnalyticsController {
    /**
     * A null campaignId is passed on unchanged as the event's campaign manager id.
     */
    fun logPaywallCloseClick(isCustom: Boolean, campaignId: String?) {
        AnalyticsHelper.logAnalyticsEvent(
            SubscriptionPaywallEvent(
                eventName = "app_paywall_close_click",
                type = MonetizationPaywallType.fromBoolean(isCustom).eventName,
                campaignManagerId = campaignId
            ),
            false
        )
    }
}
