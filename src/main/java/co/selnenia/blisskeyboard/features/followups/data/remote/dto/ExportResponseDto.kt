package co.selnenia.blisskeyboard.features.followups.data.remote.dto

/**
 * The file name may come as `fileName` or `filename` and the body as `content` or `csv`;
 * [name] and [body] return whichever is present.
 */
data class ExportResponseDto(
    val fileName: String? = null,
    val filename: String? = null,
    val content: String? = null,
    val csv: String? = null,
) {
    /**
     * When both are set, content wins. The result is null only if both are missing.
     */
    val body: String? get() = content ?: csv
    /**
     * fileName takes precedence over filename.
     */
    val name: String? get() = fileName ?: filename
}
