/*
 * Holds the keyboard's UI state: an optional banner, an optional blocker, two navigation flags and
 * a banner margin flag. The companion gives Java callers a copy that chooses, field by field,
 * between the old state and new values.
 */
package app.keyboard.state

data class ImsUiState(
    val keyboardBanner: KeyboardBanner?,
    val keyboardBlocker: KeyboardBlocker?,
    val navigateToPaywall: Boolean,
    val navigateToBoardsPage: Boolean,
    val bannerExtraStartMargin: Boolean,
) {
    companion object {
        /**
         * copy for Java callers: each set bit of keepMask (bit 0 = keyboardBanner ... bit 4 =
         * bannerExtraStartMargin) keeps that field of state instead of the given value.
         */
        @JvmStatic
        fun copyWithDefaults(
            state: ImsUiState,
            keyboardBanner: KeyboardBanner?,
            keyboardBlocker: KeyboardBlocker?,
            navigateToPaywall: Boolean,
            navigateToBoardsPage: Boolean,
            bannerExtraStartMargin: Boolean,
            keepMask: Int,
        ): ImsUiState = ImsUiState(
            if (keepMask and 1 != 0) state.keyboardBanner else keyboardBanner,
            if (keepMask and 2 != 0) state.keyboardBlocker else keyboardBlocker,
            if (keepMask and 4 != 0) state.navigateToPaywall else navigateToPaywall,
            if (keepMask and 8 != 0) state.navigateToBoardsPage else navigateToBoardsPage,
            if (keepMask and 16 != 0) state.bannerExtraStartMargin else bannerExtraStartMargin,
        )
    }
}
