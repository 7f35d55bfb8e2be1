/*
 * Declares the remote-config reads and writes the app relies on: boolean feature switches, a
 * mandatory app version, structured configuration objects, a share count, and a few session values
 * passed in through setters. fetchRemoteConfig returns nothing, so any fetched values can only be
 * seen through the getters, the flow and the LiveData.
 */
package app.remoteconfig

import androidx.lifecycle.MutableLiveData
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.ui.boards.main.model.BoardsForTeamCtaData
import co.selnenia.blisskeyboard.ui.boards.main.model.BranoZoConfigurations
import co.selnenia.blisskeyboard.ui.boards.main.model.PhoneVerificationConfigData
import kotlinx.coroutines.flow.MutableStateFlow

/** Feature switches and settings that come from remote config; RemoteConfigManager serves them. */
interface ConfigRepository {
    fun isUpdatesEnabled(): Boolean
    fun isKeyboardActivationOnboardingEnabled(): Boolean
    fun isShareFolderEnabled(): Boolean
    fun isMonetizationBannerEnabled(): Boolean
    fun isGeoMonetizationBannerEnabled(): Boolean
    fun isKeyboardChatExperienceEnabled(): Boolean
    fun isViewOnlyLabelEnabled(): Boolean
    fun isLimitedTimeDiscountPopUpShow(): Boolean
    fun isPendingRefresh(): Boolean
    fun getMandatoryAppVersion(): Int
    fun getBoardsForTeamCtaData(): BoardsForTeamCtaData
    fun getPhoneVerificationConfig(): PhoneVerificationConfigData
    fun setPendingRefresh(isPending: Boolean)
    /**
     * The flow is handed out as a MutableStateFlow, so a caller can both observe the
     * configurations and write a new value into the same holder.
     */
    fun getBranoZoConfigurationsFlow(): MutableStateFlow<BranoZoConfigurations>
    fun getFolderItems(): MutableLiveData<FolderItem>
    fun getShareCountForInitialBanner(): Int
    fun setSessionToken(token: String)
    fun setProfileLetter(letter: String)
    fun fetchRemoteConfig()
    fun isActivationMode(): Boolean
    fun setActivationMode(isActivation: Boolean)
    fun isCompactSliderMenu(): Boolean
    fun isPreviewEnabled(): Boolean
}
