/*
 * Holds a single nullable message-reaction notification flag, null by default.
 */
package co.selnenia.blisskeyboard.data.repository.user.model

data class NotificationPreferences(
    val messageReactions: Boolean? = null,
)
