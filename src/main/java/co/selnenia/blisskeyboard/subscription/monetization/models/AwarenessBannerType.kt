/*
 * Lists the banner placements with their server names and resolves a server string to one of them.
 */
package co.selnenia.blisskeyboard.subscription.monetization.models

enum class AwarenessBannerType(val serverName: String) {
    KEYBOARD_BANNER("keyboardBanner"),
    HOMESCREEN_BANNER("homescreenBanner"),
    HOMESCREEN_POPUP("homescreenPopup"),
    ;

    companion object {
        /**
         * Matching is exact and case-sensitive, so null, unknown or differently cased input such
         * as "KeyboardBanner" falls back to KEYBOARD_BANNER.
         */
        fun fromMap(serverValue: String?): AwarenessBannerType = AwarenessBannerType.entries.firstOrNull { it.serverName == serverValue } ?: KEYBOARD_BANNER
    }
}
