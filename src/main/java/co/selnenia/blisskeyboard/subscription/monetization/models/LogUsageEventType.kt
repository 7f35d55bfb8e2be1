package co.selnenia.blisskeyboard.subscription.monetization.models

/**
 * Send is the only constant, so a when over this enum needs just one branch.
 */
enum class LogUsageEventType {
    Send
}
