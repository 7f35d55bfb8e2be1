package app.auth.ui

/**
 * Where the phone verification was opened from. Callers put the ordinal under "startSourceKey"
 * (the account screen passes 2), and the screen reads it back by index, so the order is fixed.
 * analyticsName is the value logged as the event's source.
 */
enum class AnalyticsSource(val analyticsName: String) {
    ONBOARDING("onboarding"),
    HOME("home"),
    ACCOUNT("account"),
}
