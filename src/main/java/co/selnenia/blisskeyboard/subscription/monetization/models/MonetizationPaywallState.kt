/*
 * Subscription states, each carrying the snake_case string exposed as eventName.
 */
package co.selnenia.blisskeyboard.subscription.monetization.models

enum class MonetizationPaywallState(val eventName: String) {
    Unsubscribed("unsubscribed"),
    Subscribed("subscribed"),
    SubscribedDifferentPlatform("subscribed_different_platform")
}
