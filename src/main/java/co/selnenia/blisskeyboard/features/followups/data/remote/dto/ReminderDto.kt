/*
 * Describes a reminder with a status string; remindAt, created and cancelledAt are untyped Any?
 * values.
 */
package co.selnenia.blisskeyboard.features.followups.data.remote.dto

data class ReminderDto(
    val id: String? = null,
    val status: String? = null,
    val remindAt: Any? = null,
    val created: Any? = null,
    val cancelledAt: Any? = null
)
