/*
 * Maps a ContentType to the value reported in analytics for content clicks. fromContentType maps
 * six content types one to one, reporting LINK as "button" and VIDEO_UPLOAD as "video_hosted". Any
 * other ContentType gives null, so callers must handle a missing element.
 */
package co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview

import co.selnenia.blisskeyboard.data.models.content.ContentType

enum class PagesWebContentClickElement(val analyticValue: String) {
    BUTTON("button"),
    TEXT("text"),
    PDF("pdf"),
    PHOTO("photo"),
    VIDEO("video"),
    VIDEO_HOSTED("video_hosted");

    companion object {
        fun fromContentType(
            type: ContentType
        ): PagesWebContentClickElement? {
            return when(type) {
                ContentType.LINK -> BUTTON
                ContentType.PDF -> PDF
                ContentType.IMAGE -> PHOTO
                ContentType.VIDEO -> VIDEO
                ContentType.VIDEO_UPLOAD -> VIDEO_HOSTED
                ContentType.TEXT -> TEXT
                else -> null
            }
        }
    }
}
