package co.selnenia.blisskeyboard.data.models.youtube

/**
 * An entry's text and pictures: its title and description, the localized pair and the thumbnail
 * sizes.
 */
data class Snippet(
    val title: String,
    val description: String,
    val localized: Localized,
    val thumbnails: Thumbnails
)
