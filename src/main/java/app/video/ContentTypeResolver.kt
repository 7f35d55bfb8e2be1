/*
 * Classifies text as video when either of two case-insensitive patterns matches anywhere in it,
 * and as a link otherwise. Both patterns compile lazily on first use.
 */
package app.video

import co.selnenia.blisskeyboard.data.models.content.ContentType

object ContentTypeResolver {

    private val videoRegex by lazy {
        Regex(
            VIDEO_REGEX_PATTERN,
            setOf(RegexOption.IGNORE_CASE)
        )
    }

    private val altVideoRegex by lazy {
        Regex(
            VIDEO_ALT_REGEX_PATTERN,
            setOf(RegexOption.IGNORE_CASE)
        )
    }

    fun detectContentType(text: String) = when {
        videoRegex.containsMatchIn(text) -> ContentType.VIDEO
        altVideoRegex.containsMatchIn(text) -> ContentType.VIDEO
        else -> ContentType.LINK
    }
}
