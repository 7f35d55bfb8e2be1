/*
 * Immutable board record with ids, an optional title and emoji, adoption type and state.
 */
package app.content.activation

data class AlroLinBoardModel(
    val id: String,
    val ownerId: String,
    val title: String?,
    val iconEmoji: String?,
    val adoptionType: Theme,
    val state: Sizing,
)
