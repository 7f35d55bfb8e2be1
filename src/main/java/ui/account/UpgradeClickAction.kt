/*
 * Handles the account screen's upgrade click. It logs a paywall analytics event named after the
 * chosen button and then asks the root router to open the upsell flow with the Account source.
 */
package ui.account

import app.monetization.UpsellSource
import analytics2.AnalyticsHelper
import app.analytics2.SubscriptionPaywallEvent

class UpgradeClickAction(val account: SettingsFragment, val showPlans: Boolean) : () -> Unit {
    override fun invoke() {
        // showPlans selects the event name: "app_view_plans_click" when true, "app_upgrade_click"
        // when false.
        if (showPlans) {
            // fails if the analytics controller was never injected
            account.analyticsController
            val event = SubscriptionPaywallEvent("app_view_plans_click");
            AnalyticsHelper.logAnalyticsEvent(event, false)
        } else {
            account.analyticsController
            val event = SubscriptionPaywallEvent("app_upgrade_click");
            AnalyticsHelper.logAnalyticsEvent(event, false)
        }

        // This call runs after either branch, so both buttons lead to the same upsell entry point.
        account.rootRouter.setPendingMedia(UpsellSource.Account)
    }
}
