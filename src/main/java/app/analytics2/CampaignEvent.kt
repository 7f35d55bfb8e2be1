/*
 * Event with a caller-chosen name and one campaign_manager_id property.
 */
package app.analytics2

class CampaignEvent(
    evenName: String,
    campaignId: String
) : AnalyticsEvent(
    eventName = evenName,
    properties = mapOf("campaign_manager_id" to campaignId)
)
