/*
 * Popup event with a caller-given name; delivery and popup message ids are nullable and both pass
 * through putIfNotBlank.
 */
package app.analytics2

import app.map.putIfNotBlank

class PopupDeliveryEvent(
    eventName: String,
    deliveryId: String?,
    popupMessageId: String?
) : AnalyticsEvent(
    eventName = eventName,
    properties = mutableMapOf<String, String>().apply {
        putIfNotBlank("delivery_id", deliveryId)
        putIfNotBlank("popup_message_id", popupMessageId)
    }
)
