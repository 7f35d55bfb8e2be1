/*
 * Caches Firebase Remote Config values in plain fields and serves them through the
 * ConfigRepository getters. The FirebaseRemoteConfig instance is created lazily on first use; at
 * that point in-app defaults are registered and a real-time update listener is attached.
 * fetchRemoteConfig optionally tags the request with the signed-in user's email, then fetches and
 * activates. On success, as on every real-time update, ConfigCallbackForwarder with kind 0 calls
 * applyRemoteConfigValues, which copies the active values into the fields and the branoZo flow.
 * Until that first apply, getters return the field initializers rather than the registered
 * defaults.
 */
package app.remoteconfig

import androidx.lifecycle.MutableLiveData
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.ui.boards.main.model.BoardsForTeamCtaData
import co.selnenia.blisskeyboard.ui.boards.main.model.PhoneVerificationConfigData
import co.selnenia.blisskeyboard.ui.boards.main.model.BranoZoConfigurations
import com.google.firebase.Firebase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.customSignals
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import analytics2.CrashLogger2
import kotlinx.coroutines.flow.MutableStateFlow

class RemoteConfigManager : ConfigRepository {
    /**
     * Every flag below starts false or 0 and changes only in applyRemoteConfigValues. Getters read
     * these cached copies, never the live config.
     */
    private var updatesEnabled = false
    private var keyboardActivationOnboardingEnabled = false
    private var shareFolderEnabled = false
    private var monetizationBannerEnabled = false
    private var geoMonetizationBannerEnabled = false
    private var keyboardChatExperienceEnabled = false
    private var shareCountForInitialBanner = 0
    private var viewOnlyLabelEnabled = false
    private var limitedTimeDiscountPopUpShow = false
    private var compactSliderMenu = false
    private var previewEnabled = false
    /**
     * Set while the keyboard runs its activation walkthrough; kept in memory only, never fetched.
     */
    private var activationMode = false
    /**
     * In-memory flag owned by callers through setPendingRefresh; applyRemoteConfigValues never
     * touches it.
     */
    private var pendingRefresh: Boolean = false
    /**
     * Starts at 270, the same as the in-app default for android_mandatory_app_version. The value
     * therefore stays the same whether or not an apply has run without a remote value.
     */
    private var mandatoryAppVersion: Int = 270
    private var boardsForTeamCtaData: BoardsForTeamCtaData = BoardsForTeamCtaData.emptyData()
    private var phoneVerificationConfig: PhoneVerificationConfigData = PhoneVerificationConfigData.emptyData()
    /**
     * Collectors receive each applied value. It starts as emptyData() and is set back to it when
     * parsing fails.
     */
    private val branoZoConfigurationsFlow = MutableStateFlow(BranoZoConfigurations.emptyData())
    /**
     * The LiveData is created on the first getFolderItems call, and the same instance is returned
     * afterwards. This class never posts to it.
     */
    private val folderItemsLazy: Lazy<MutableLiveData<FolderItem>> = lazy { MutableLiveData<FolderItem>() }
    /**
     * Registered as in-app defaults when the config is first created. Keys read in
     * applyRemoteConfigValues but absent here, such as view_only_label_enabled or
     * phone_verification_configurations, fall back to Firebase's static defaults of false, 0 or an
     * empty string.
     */
    private val defaultConfigValues: Map<String, Any> =
        mapOf(
                Pair("android_mandatory_app_version", 270),
                Pair("new_format_enabled_to_all", false),
                Pair("co_editing_enabled", false),
                Pair("updates_trial_banner_enabled", false),
                Pair("keyboard_activation_onboarding_enabled_android", false),
                Pair("share_folder_enabled", false),
                Pair("monetization_banner_enabled", false),
                Pair("geo_monetization_banner_enabled", false),
                Pair("test_countries_with_single_tier", ""),
                Pair("android_home_page_change_buttons_copy", ""),
                Pair("monetization_started_banner_enabled", false),
                Pair("use_dot_for_links_creation", false),
                Pair("keyboard_chat_experience_enabled", false),
        Pair("number_of_shares_left_for_initial_banner_to_be_shown", 0),
        Pair("updates_enabled", false),
        Pair("compact_slider_menu", false),
        Pair("keyboard_preview_enabled", false)
    )
    /**
     * Runs once, on the first getRemoteConfig call. The defaults are set asynchronously, and the
     * listener makes every server-pushed update lead to a fresh apply.
     */
    private val remoteConfigLazy: Lazy<FirebaseRemoteConfig> = lazy {
        Firebase.remoteConfig.apply {
            setDefaultsAsync(defaultConfigValues)
            addOnConfigUpdateListener(RemoteConfigUpdateListener(this@RemoteConfigManager))
        }
    }

    override fun isUpdatesEnabled() = updatesEnabled

    override fun isKeyboardActivationOnboardingEnabled() = keyboardActivationOnboardingEnabled

    override fun isShareFolderEnabled() = shareFolderEnabled

    override fun isMonetizationBannerEnabled() = monetizationBannerEnabled

    override fun isGeoMonetizationBannerEnabled() = geoMonetizationBannerEnabled

    override fun isKeyboardChatExperienceEnabled() = keyboardChatExperienceEnabled

    override fun isViewOnlyLabelEnabled() = viewOnlyLabelEnabled

    override fun isLimitedTimeDiscountPopUpShow() = limitedTimeDiscountPopUpShow

    override fun isActivationMode() = activationMode

    override fun setActivationMode(isActivation: Boolean) {
        activationMode = isActivation
    }

    override fun isCompactSliderMenu() = compactSliderMenu

    override fun isPreviewEnabled() = previewEnabled

    override fun isPendingRefresh(): Boolean {
        return pendingRefresh
    }

    override fun getMandatoryAppVersion() = mandatoryAppVersion

    override fun getBoardsForTeamCtaData(): BoardsForTeamCtaData = boardsForTeamCtaData

    override fun getPhoneVerificationConfig(): PhoneVerificationConfigData = phoneVerificationConfig

    override fun setPendingRefresh(isPending: Boolean) {
        pendingRefresh = isPending
    }

    override fun getBranoZoConfigurationsFlow() = branoZoConfigurationsFlow

    override fun getFolderItems() = folderItemsLazy.value

    override fun getShareCountForInitialBanner() = shareCountForInitialBanner

    override fun setSessionToken(token: String) {}

    /** The signed-up user's initial, for the avatar until the profile loads. */
    private var profileLetter: String? = null

    override fun setProfileLetter(letter: String) {
        profileLetter = letter
    }

    /**
     * The email is attached as a custom signal only when a user is signed in and has an email.
     * Otherwise the fetch proceeds without it.
     */
    override fun fetchRemoteConfig() {
        FirebaseAuth.getInstance().getCurrentUser()?.let { firebaseUser ->
            firebaseUser.getEmail()?.let { email ->
                getRemoteConfig().setCustomSignals(customSignals(EmailSignalSetter(email)))
            }
        }
        // Values reach the fields only through this success listener, so a failed fetch leaves the
        // previous cached values in place. For kind 0 the forwarder ignores the task's Boolean
        // result.
        getRemoteConfig().fetchAndActivate().addOnSuccessListener(ConfigCallbackForwarder(this, 0)::invoke)
    }

    /**
     * Every read in this class goes through here. Whichever path calls it first creates the
     * instance, registers the defaults and attaches the update listener.
     */
    fun getRemoteConfig(): FirebaseRemoteConfig {
        return remoteConfigLazy.value
    }

    /**
     * Overwrites the cached fields from the currently active values after each successful
     * fetchAndActivate and each real-time activate. getLong results are narrowed with toInt, so a
     * remote value outside Int range keeps only its low 32 bits; for example, 4294967566 becomes
     * 270.
     */
    fun applyRemoteConfigValues() {
        updatesEnabled = getRemoteConfig().getBoolean("updates_enabled")
        mandatoryAppVersion = getRemoteConfig().getLong("android_mandatory_app_version").toInt()
        getRemoteConfig().getBoolean("co_editing_enabled")
        getRemoteConfig().getBoolean("updates_trial_banner_enabled")
        keyboardActivationOnboardingEnabled = getRemoteConfig().getBoolean("keyboard_activation_onboarding_enabled_android")
        shareFolderEnabled = getRemoteConfig().getBoolean("share_folder_enabled")
        getRemoteConfig().getBoolean("board_settings_trial_banner_enabled")
        monetizationBannerEnabled = getRemoteConfig().getBoolean("monetization_banner_enabled")
        geoMonetizationBannerEnabled = getRemoteConfig().getBoolean("geo_monetization_banner_enabled")
        getRemoteConfig().getString("test_countries_with_single_tier")
        getRemoteConfig().getString("android_home_page_change_buttons_copy")
        getRemoteConfig().getBoolean("monetization_started_banner_enabled")
        getRemoteConfig().getBoolean("use_dot_for_links_creation")
        getRemoteConfig().getBoolean("audio_video_awareness_popup")
        keyboardChatExperienceEnabled = getRemoteConfig().getBoolean("keyboard_chat_experience_enabled")
        viewOnlyLabelEnabled = getRemoteConfig().getBoolean("view_only_label_enabled")
        limitedTimeDiscountPopUpShow = getRemoteConfig().getBoolean("limited_time_discount_pop_up_show")
        compactSliderMenu = getRemoteConfig().getBoolean("compact_slider_menu")
        previewEnabled = getRemoteConfig().getBoolean("keyboard_preview_enabled")
        val branoZoJson = getRemoteConfig().getString("reverse_trial_configurations")
        // A parse failure is logged and treated as a null result. The share count, boards and
        // phone verification fields below are still updated for this call.
        val branoZoConfigurations: BranoZoConfigurations? = try {
            // A null result, whether Gson returns it or the catch produces it, is replaced with
            // emptyData() below, so the flow never holds null.
            Gson().fromJson(
                branoZoJson,
                BranoZoConfigurations::class.java
            )
        } catch (e: Exception) {
            val firebaseCrashlytics: FirebaseCrashlytics = CrashLogger2.crashlytics
            CrashLogger2.log("Failed to parse remote config BranoZoConfigurations: ", e.localizedMessage)
            null
        }
        val finalBranoZoSettings: BranoZoConfigurations = branoZoConfigurations ?: BranoZoConfigurations.emptyData()
        // StateFlow skips emission when the new value equals the current one, so an unchanged
        // configuration does not notify collectors again.
        branoZoConfigurationsFlow.value = finalBranoZoSettings
        shareCountForInitialBanner = getRemoteConfig().getLong("number_of_shares_left_for_initial_banner_to_be_shown").toInt()
        val boardsForTeamString = getRemoteConfig().getString("boards_for_teams_cta_visibility_v2")
        // Neither this key nor the phone verification key has an in-app default, so when absent
        // remotely both strings arrive empty.
        boardsForTeamCtaData = BoardsForTeamCtaData.fromString(boardsForTeamString)
        val phoneVerificationConfigurations = getRemoteConfig().getString("phone_verification_configurations")
        phoneVerificationConfig = PhoneVerificationConfigData.fromString(phoneVerificationConfigurations)
    }
}
