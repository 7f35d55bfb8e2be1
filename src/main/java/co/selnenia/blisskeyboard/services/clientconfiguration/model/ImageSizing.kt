package co.selnenia.blisskeyboard.services.clientconfiguration.model

/**
 * One band of the grid image-ratio model: a row count paired with the minimum aspect ratio
 * the band applies to.
 */
data class ImageSizing(
    val rows: Long = 0,
    val minAspect: Double = 0.0,
) {
    companion object {
        /**
         * Equals the rows of the 0.81 band in DEFAULTS; keep both in step when either changes.
         */
        const val DEFAULT_ROWS = 6L

        /** Default band set. */
        val DEFAULTS = listOf(
            ImageSizing(rows = 4, minAspect = 1.24),
            ImageSizing(rows = 6, minAspect = 0.81),
            ImageSizing(rows = 9, minAspect = 0.0),
        )
    }
}
