package co.selnenia.blisskeyboard.data.repository.user.model

/**
 * Holds optional integer counts for each usage category, each null by default, so an unset count
 * stays distinct from zero.
 */
data class Usage(
    val restrictions: Int? = null,
    val messages: Int? = null,
    val saveImages: Int? = null,
    val shares: Int? = null,
    val audios: Int? = null,
    val videos: Int? = null,
    val boards: Int? = null
)
