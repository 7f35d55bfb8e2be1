/*
 * Carries a note's id and text; created is Any?, typed only at runtime.
 */
package co.selnenia.blisskeyboard.features.followups.data.remote.dto

data class NoteDto(
    val id: String? = null,
    val text: String? = null,
    val created: Any? = null,
)
