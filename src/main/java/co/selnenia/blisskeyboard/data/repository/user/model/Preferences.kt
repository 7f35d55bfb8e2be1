/*
 * Groups email and notification preferences, each defaulting to its no-argument instance.
 */
package co.selnenia.blisskeyboard.data.repository.user.model

data class Preferences(
    val emails: EmailPreferences = EmailPreferences(),
    val notifications: NotificationPreferences = NotificationPreferences()
)
