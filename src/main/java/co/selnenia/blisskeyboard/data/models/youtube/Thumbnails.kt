package co.selnenia.blisskeyboard.data.models.youtube

/**
 * The thumbnail sizes of one entry, each a separate type.
 */
data class Thumbnails(
    val default: Default,
    val medium: Medium,
    val high: High,
    val maxres: Maxres
)
