package co.selnenia.blisskeyboard.services.clientconfiguration.model

/**
 * List of image-ratio bands; see [ImageSizing]. Defaults to [ImageSizing.DEFAULTS].
 */
data class Grid(
    val imageSizing: List<ImageSizing> = ImageSizing.DEFAULTS,
)
