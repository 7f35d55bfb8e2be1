/*
 * Holds one outcome entry: key, status and reason, each a nullable string defaulting to null.
 */
package co.selnenia.blisskeyboard.features.followups.data.remote.dto

data class AddManyOutcomeDto(
    val idempotencyKey: String? = null,
    val status: String? = null,
    val reason: String? = null,
)
