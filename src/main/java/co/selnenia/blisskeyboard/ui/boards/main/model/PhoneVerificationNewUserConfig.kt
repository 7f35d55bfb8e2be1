/*
 * On/off and skip settings for new-user phone verification; emptyData gives disabled but
 * skippable.
 */
package co.selnenia.blisskeyboard.ui.boards.main.model

data class PhoneVerificationNewUserConfig(val enabled: Boolean, val allowSkip: Boolean) {

    companion object {
        fun emptyData() = PhoneVerificationNewUserConfig(
            enabled = false,
            allowSkip = true
        )
    }
}
