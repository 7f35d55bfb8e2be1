/*
 * Groups nullable lists of presets, quick replies and labels; updated is typed Any?, so its
 * runtime type must be checked before use.
 */
package co.selnenia.blisskeyboard.features.followups.data.remote.dto

data class SettingsDto(
    val reminderPresets: List<ReminderPresetDto>? = null,
    val notePresets: List<TextPresetDto>? = null,
    val quickReplies: List<TextPresetDto>? = null,
    val labels: List<LabelDto>? = null,
    val updated: Any? = null,
)
