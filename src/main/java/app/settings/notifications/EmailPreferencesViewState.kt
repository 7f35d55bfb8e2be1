/*
 * Wraps the user's stored Preferences for the email preference items.
 */
package app.settings.notifications

import co.selnenia.blisskeyboard.data.repository.user.model.Preferences

data class EmailPreferencesViewState(
    val userPreferences: Preferences,
)
