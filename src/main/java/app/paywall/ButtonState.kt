package app.paywall

import co.selnenia.blisskeyboard.R

/**
 * What the paywall's purchase button offers for the selected plan: its label, and whether it can
 * be pressed (not for the plan already owned).
 */
enum class ButtonState(val textRes: Int, val isEnabled: Boolean) {
    FreeTrial(R.string.paywall_button_free_trial, true),
    Subscribe(R.string.paywall_button_subscribe, true),
    AlreadySubscribed(R.string.paywall_button_already_subscribed, false),
    SamePlan(R.string.paywall_button_same_plan, false)
}
