/*
 * Builds a subscription or paywall event from many optional named arguments, each defaulting to
 * null, so callers pass only what applies. Strings go through putIfNotBlank, numbers and flags
 * through putIfNotNull. mutableMapOf keeps insertion order, so properties appear in the order
 * written below.
 */
package app.analytics2

import app.map.putIfNotBlank
import app.map.putIfNotNull

class SubscriptionPaywallEvent(
    eventName: String,
    subscriptionChangeType: String? = null,
    cycleToggle: String? = null,
    planDetails: String? = null,
    planCheckbox: String? = null,
    plan: String? = null,
    cycle: String? = null,
    planChange: String? = null,
    tiers: String? = null,
    source: String? = null,
    price: String? = null,
    downgradeTo: String? = null,
    numBoards: Int? = null,
    numContent: Int? = null,
    overlay: Boolean? = null,
    sharesLeft: Int? = null,
    campaignManagerId: String? = null,
    type: String? = null,
    productId: String? = null,
    trial: Boolean? = null,
    templateName: String? = null,
    state: PagesTopBarLambda? = null,
    productIds: String? = null,
    defaultPlan: String? = null,
    defaultCycle: String? = null,
    currentPlan: String? = null,
    topPlan: String? = null
) : AnalyticsEvent(eventName = eventName, properties = mutableMapOf<String, String>().apply {
    putIfNotBlank("plan", plan)
    putIfNotBlank("downgrade_to", downgradeTo)
    putIfNotNull("num_boards", numBoards)
    putIfNotNull("num_content", numContent)
    putIfNotBlank("subscription_change_type", subscriptionChangeType)
    /**
     * close is passed the same constant on every event, whatever arguments are given; screen below
     * works the same way.
     */
    putIfNotBlank("close", "close_button")
    putIfNotBlank("cycle_toggle", cycleToggle)
    putIfNotBlank("plan_details", planDetails)
    putIfNotBlank("plan_checkbox", planCheckbox)
    putIfNotBlank("top_plan", topPlan)
    putIfNotBlank("current_plan", currentPlan)
    putIfNotBlank("default_plan", defaultPlan)
    putIfNotBlank("default_cycle", defaultCycle)
    putIfNotBlank("product_ids", productIds)
    putIfNotBlank("cycle", cycle)
    putIfNotBlank("plan_change", planChange)
    putIfNotBlank("tiers", tiers)
    putIfNotBlank("source", source)
    putIfNotBlank("price", price)
    putIfNotBlank("paywall_state", null)
    putIfNotBlank("sharing_trial", null)
    putIfNotBlank("screen", "account")
    putIfNotNull("overlay", overlay)
    /**
     * The value is derived from the campaign id: "marathon_x" gives true, "spring" gives false,
     * and a null id passes null.
     */
    putIfNotNull("is_marathon_paywall", campaignManagerId?.startsWith("marathon_"))
    putIfNotNull("shares_left", sharesLeft)
    putIfNotBlank("campaign_manager_id", campaignManagerId)
    putIfNotBlank("type", type)
    putIfNotBlank("product_id", productId)
    putIfNotBlank("template_name", templateName)
    /**
     * state contributes its value property, and a null state passes null.
     */
    putIfNotBlank("state", state?.value)
    /**
     * trial bypasses the helpers, so put runs only for a non-null flag, writing "true" or "false".
     */
    trial?.let { put("trial", it.toString()) }
})
