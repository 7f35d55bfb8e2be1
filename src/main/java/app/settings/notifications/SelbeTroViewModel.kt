package app.settings.notifications

import analytics.PreferenceType
import analytics2.AnalyticsHelper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsEvent
import app.data.user.UserRepository
import co.selnenia.blisskeyboard.data.repository.user.model.Preferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The e-mail and notification preferences screen. The switches change [_state] in memory only;
 * [savePreferences] stores the whole set on the user's record.
 */
class SelbeTroViewModel(private val userRepository: UserRepository) : ViewModel() {

    val _state = MutableStateFlow(EmailPreferencesViewState(Preferences()))
    val state = _state.asStateFlow()

    fun trackScreenView() {
        AnalyticsHelper.logAnalyticsEvent(
            AnalyticsEvent("app_screen_view", mapOf("screen" to "email_preferences")),
            false
        )
    }

    /**
     * Starts from the user's stored preferences; a user without any gets the unset defaults.
     */
    fun loadPreferences() {
        viewModelScope.launch {
            _state.value = EmailPreferencesViewState(userRepository.getPreferencesFlow().first())
        }
    }

    fun savePreferences() {
        val preferences = _state.value.userPreferences
        viewModelScope.launch {
            userRepository.setUserPreferences(preferences)
        }
    }

    fun trackPreferenceToggle(type: PreferenceType, isEnabled: Boolean) {
        AnalyticsHelper.logAnalyticsEvent(
            AnalyticsEvent(
                "app_preferences_toggle_click",
                mapOf("preference" to type.analyticsName, "enabled" to isEnabled.toString())
            ),
            false
        )
    }
}
