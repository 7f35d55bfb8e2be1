/*
 * Runs one of two actions chosen by kind. Kind 0 treats the payload as a SettingsFragment: it logs
 * a subscription-management click and passes the subscriptions page address to
 * rootRouter.showMessage. Any other kind treats the payload as a function and calls it.
 */
package ui.account

import analytics2.AnalyticsHelper
import app.analytics2.SubscriptionPaywallEvent

class SubscriptionActionRunner(private val payload: Any, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (this.kind) {
            0 -> {
                val fragment = payload as SettingsFragment
                // Fails early if the analytics controller has not been injected yet.
                fragment.analyticsController
                AnalyticsHelper.logAnalyticsEvent(
                    SubscriptionPaywallEvent("app_manage_subscription_click"),
                    false
                )
                fragment.rootRouter.showMessage("https://play.google.com/store/account/subscriptions", true)
            }
            else -> {
                // A payload whose type does not match its kind throws ClassCastException here or
                // at the SettingsFragment cast.
                val action = payload as Function0<Unit>
                action.invoke()
            }
        }
    }
}
