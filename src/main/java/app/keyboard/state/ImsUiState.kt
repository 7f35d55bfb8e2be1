package app.keyboard.state

/**
 * Banner and blocker are separate fields, so either, both or neither may be set.
 */
data class ImsUiState(
    val keyboardBanner: KeyboardBanner?,
    val keyboardBlocker: KeyboardBlocker?,
    val navigateToPaywall: Boolean,
    val navigateToBoardsPage: Boolean,
    val bannerExtraStartMargin: Boolean,
)
