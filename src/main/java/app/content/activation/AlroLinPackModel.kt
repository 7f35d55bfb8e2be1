/*
 * Immutable pack record with optional display text and logo, an official flag and its boards.
 */
package app.content.activation

data class AlroLinPackModel(
    val id: String,
    val title: String?,
    val description: String?,
    val logoUrl: String?,
    val isOfficial: Boolean,
    val boards: List<AlroLinBoardModel>,
)
