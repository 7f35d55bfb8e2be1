/*
 * Mutable paywall selection state, with var fields so that callers can update it in place.
 */
package app.paywall

import app.billing.PlanPeriod
import app.billing.SubscriptionDetails

data class PaywallViewData(
    var selectedProductType: PlanPeriod,
    var buttonState: ButtonState,
    var selectedSubscriptionDetails: SubscriptionDetails?,
    var selectedOfferTag: String?,
    var campaignTitle: String?
)
