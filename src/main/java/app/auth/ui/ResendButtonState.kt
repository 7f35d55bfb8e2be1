package app.auth.ui

/**
 * The skip / "not now" control of the phone verification screen: DISABLED hides it, ENABLED_GRAY
 * shows it as optional, ENABLED_BLUE as the way out once the code attempts are used up.
 */
enum class ResendButtonState {
    DISABLED,
    ENABLED_GRAY,
    ENABLED_BLUE,
}
