/*
 * Screens that can be reported, each with its snake_case eventName.
 */
package co.selnenia.blisskeyboard.subscription.monetization.models

enum class MonetizationScreen(val eventName: String) {
    Account("account"),
    WebHomeScreen("web_home_screen"),
    WebTrialBanner("web_trial_banner")
}
