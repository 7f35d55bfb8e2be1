/*
 * Wraps a nullable list of outcome entries, defaulting to null rather than an empty list.
 */
package co.selnenia.blisskeyboard.features.followups.data.remote.dto

data class AddManyResponseDto(
    val contacts: List<AddManyOutcomeDto>? = null,
)
