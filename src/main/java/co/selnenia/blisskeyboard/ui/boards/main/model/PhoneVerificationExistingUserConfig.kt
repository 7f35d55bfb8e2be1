/*
 * Settings for showing phone verification to existing users: an on/off switch, skip permission,
 * minute-based timing values, a display cap and a country list.
 */
package co.selnenia.blisskeyboard.ui.boards.main.model

data class PhoneVerificationExistingUserConfig(
    val enabled: Boolean,
    val allowSkip: Boolean,
    val blockUserXMinutesSinceShown: Long,
    val showAgainAfterXMinutes: Long,
    val maxTimesToShowToExistingUsers: Int,
    val availableInCountries: List<String>
) {
    companion object {
        /**
         * Defaults are disabled and skippable, with every number at zero and no countries.
         */
        fun emptyData() = PhoneVerificationExistingUserConfig(
            enabled = false,
            allowSkip = true,
            blockUserXMinutesSinceShown = 0,
            showAgainAfterXMinutes = 0,
            maxTimesToShowToExistingUsers = 0,
            availableInCountries = emptyList()
        )
    }
}
