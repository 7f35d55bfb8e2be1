/*
 * Builds a campaign banner event under the caller's event name, adding each of the three optional
 * banner fields through putIfNotBlank.
 */
package app.analytics2

import app.map.putIfNotBlank

class CampaignBannerEvent(
    eventName: String,
    campaignManagerId: String? = null,
    bannerId: String? = null,
    bannerText: String? = null
) : AnalyticsEvent(eventName, mutableMapOf<String, String>().apply {
    putIfNotBlank("campaign_manager_id", campaignManagerId)
    putIfNotBlank("banner_id", bannerId)
    putIfNotBlank("banner_text", bannerText)
})
