package co.selnenia.blisskeyboard.subscription.monetization.models

/**
 * What a usage record reports was done with content: sent from the keyboard, viewed or shared.
 */
enum class LogUsageEventType {
    Send,
    View,
    Sharing
}
