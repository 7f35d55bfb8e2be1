/*
 * Holds new-user and existing-user phone verification settings and round-trips them through JSON
 * with Gson; parse failures fall back to the disabled defaults from emptyData.
 */
package co.selnenia.blisskeyboard.ui.boards.main.model

import analytics2.CrashLogger2
import com.google.gson.Gson

data class PhoneVerificationConfigData(val newUsers: PhoneVerificationNewUserConfig, val existingUsers: PhoneVerificationExistingUserConfig) {

    fun toJsonString(): String {
        return Gson().toJson(this)
    }

    companion object {

        fun emptyData() = PhoneVerificationConfigData(
            newUsers = PhoneVerificationNewUserConfig.emptyData(),
            existingUsers = PhoneVerificationExistingUserConfig.emptyData()
        )

        fun fromString(stringData: String): PhoneVerificationConfigData {
            try {
                return Gson().fromJson(stringData, PhoneVerificationConfigData::class.java)
            }catch (ex: Exception) {
                CrashLogger2.log("Failed to parse PhoneVerificationConfigData: ${ex.localizedMessage}")
                return emptyData()
            }
        }
    }
}
