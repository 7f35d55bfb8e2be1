package co.selnenia.blisskeyboard.data.models.content

import co.selnenia.blisskeyboard.data.models.newinfra.NICover
import co.selnenia.blisskeyboard.data.models.newinfra.NICoverTransform
import co.selnenia.blisskeyboard.data.models.newinfra.NICoverUnsplash
import co.selnenia.blisskeyboard.data.models.newinfra.NICoverUnsplashAuthor

private const val NEUTRAL_ZOOM = 1.0f

/**
 * Returns a URL best suited for the full-width header banner.
 * Non-Unsplash: 1024px. Unsplash: raw URL.
 */
fun Cover.bannerUrl(): String = if (isUnsplash) url else url.to1024Thumbnail()

/**
 * Returns a URL best suited for small tiles.
 * Non-Unsplash: 512px. Unsplash: raw URL.
 */
fun Cover.tileUrl(): String = if (isUnsplash) url else url.to512Thumbnail()

/**
 * True if either the Unsplash metadata or the URL host marks it; such covers are never
 * thumbnail-rewritten.
 */
private val Cover.isUnsplash: Boolean
    get() = unsplash != null || Cover.isUnsplashUrl(url)

/**
 * Converts an [NICover] to a [Cover].
 * Returns `null` if [NICover.url] is absent.
 */
fun NICover.toCover(): Cover? {
    // A missing offset falls back to DEFAULT_OFFSET (0.5).
    val coverUrl = url ?: return null
    return Cover(
        url = coverUrl,
        offsetY = transform?.offsetY?.toFloat()
            ?: Cover.DEFAULT_OFFSET,
        unsplash = unsplash?.toUnsplashCover(),
    )
}

/** Converts a [Cover] back to an [NICover]. */
fun Cover.toNICover(): NICover = NICover(
    url = url,
    transform = NICoverTransform(0.5, offsetY.toDouble(), 1.0),
    unsplash = unsplash?.let {
        NICoverUnsplash(
            photoId = it.photoId,
            color = it.color,
            author = NICoverUnsplashAuthor(name = it.authorName, link = it.authorLink),
        )
    },
)

/**
 * Builds a plain Map<String, Any?> describing a [Cover].
 */
fun Cover.toPropertyMap(): Map<String, Any?> = buildMap {
    put("url", url)
    // Only offsetY round-trips; offsetX is fixed at 0.5 and zoom at NEUTRAL_ZOOM, as in toNICover.
    put("transform", mapOf(
        "offsetX" to 0.5f,
        "offsetY" to offsetY,
        "zoom" to NEUTRAL_ZOOM,
    ))
    unsplash?.let { u ->
        put("unsplash", buildMap<String, Any?> {
            put("photoId", u.photoId)
            put("color", u.color)
            put("author", mapOf("name" to u.authorName, "link" to u.authorLink))
        })
    }
}

/**
 * Returns null when photo id, author, author name or link is missing, so partial attribution is
 * dropped while the cover is kept.
 */
private fun NICoverUnsplash.toUnsplashCover(): UnsplashCover? {
    val coverPhotoId = photoId ?: return null
    val coverAuthor = author ?: return null
    return UnsplashCover(
        photoId = coverPhotoId,
        color = color,
        authorName = coverAuthor.name ?: return null,
        authorLink = coverAuthor.link ?: return null,
    )
}
