/*
 * Caller-named event with one campaign_manager_id property, passed positionally.
 */
package app.analytics2

class NamedCampaignEvent(eventName: String, campaignId: String) :
    AnalyticsEvent(eventName, mapOf("campaign_manager_id" to campaignId))
