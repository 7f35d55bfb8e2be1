/*
 * Handles the tips switch. Calling it with the new value writes emails.tips into the view model's
 * state through an atomic update, then records a Tips toggle event.
 */
package app.settings.notifications

import analytics.PreferenceType

import kotlinx.coroutines.flow.update

class OffersToggleHandler(private val fragment: NotificationSettingsFragment) : (Boolean) -> Unit {
    override fun invoke(isEnabled: Boolean) = with(fragment.viewModel) {
        _state.update {
            it.copy(
                userPreferences = it.userPreferences.copy(
                    emails = it.userPreferences.emails.copy(
                        tips = isEnabled
                    )
                )
            )
        }.also {
            trackPreferenceToggle(PreferenceType.Tips, isEnabled)
        }
    }
}
