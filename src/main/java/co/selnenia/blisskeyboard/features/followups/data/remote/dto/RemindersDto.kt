/*
 * Holds a list of reminder ids and a map of ReminderDto values keyed by string, both null by
 * default.
 */
package co.selnenia.blisskeyboard.features.followups.data.remote.dto

data class RemindersDto(
    val ids: List<String>? = null,
    val properties: Map<String, ReminderDto>? = null,
)
