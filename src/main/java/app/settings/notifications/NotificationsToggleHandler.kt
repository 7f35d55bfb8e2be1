/*
 * Handles the message-reactions switch. Calling it with the new value copies that value into the
 * view model's notifications preferences through an atomic state update, then records a
 * MessageReactions toggle event.
 */
package app.settings.notifications

import analytics.PreferenceType

import kotlinx.coroutines.flow.update

class NotificationsToggleHandler(private val fragment: NotificationSettingsFragment) : (Boolean) -> Unit {
    override fun invoke(isEnabled: Boolean) = with(fragment.viewModel) {
        _state.update {
            it.copy(
                userPreferences = it.userPreferences.copy(
                    notifications = it.userPreferences.notifications.copy(
                        messageReactions = isEnabled
                    )
                )
            )
        }.also {
            trackPreferenceToggle(PreferenceType.MessageReactions, isEnabled)
        }
    }
}
