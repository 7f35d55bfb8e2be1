/*
 * Pairs a preset id with a nullable offset counted in minutes.
 */
package co.selnenia.blisskeyboard.features.followups.data.remote.dto

data class ReminderPresetDto(
    val id: String? = null,
    val offsetMinutes: Int? = null,
)
