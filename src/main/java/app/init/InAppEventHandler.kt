/*
 * Handles CustomerIO in-app message events. It logs view and click analytics with the delivery and
 * message IDs, and turns paywall actions into a pending upsell on the paywall host.
 */
package app.init

import analytics2.AnalyticsHelper
import android.net.Uri
import app.analytics2.PopupDeliveryEvent
import app.monetization.UpsellSource
import co.selnenia.blisskeyboard.ui.ContentActions
import io.customer.messaginginapp.type.InAppEventListener
import io.customer.messaginginapp.type.InAppMessage

class InAppEventHandler: InAppEventListener {
    /**
     * Stays null until set, and while it is null, paywall actions do nothing beyond the click
     * event.
     */
    var paywallHost: ContentActions? = null

    override fun messageShown(message: InAppMessage) {
        AnalyticsHelper.logAnalyticsEvent(
            PopupDeliveryEvent(
                eventName = "app_customerio_popup_view",
                deliveryId = message.deliveryId,
                popupMessageId = message.messageId
            ),
            externalTracking = true
        )
    }
    
    override fun messageDismissed(message: InAppMessage) {
    }
    
    override fun errorWithMessage(message: InAppMessage) {
    }
    
    override fun messageActionTaken(
        message: InAppMessage,
        actionValue: String,
        actionName: String
    ) {
        val uri = Uri.parse(actionValue)
        when {
            uri.host == "paywall" -> {
                paywallHost?.setPendingMedia(
                    UpsellSource.Custom(name = uri.getQueryParameter("source").orEmpty())
                )
            }
        }
        // Logged for every action, whether or not it matched the paywall case.
        AnalyticsHelper.logAnalyticsEvent(
            PopupDeliveryEvent(
                eventName = "app_customerio_popup_click",
                deliveryId = message.deliveryId,
                popupMessageId = message.messageId
            ),
            externalTracking = true
        )
    }

}
