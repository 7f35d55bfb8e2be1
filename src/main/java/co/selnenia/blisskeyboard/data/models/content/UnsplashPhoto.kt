/*
 * Unsplash photo data with empty defaults, plus conversion into a Cover carrying attribution.
 */
package co.selnenia.blisskeyboard.data.models.content

import androidx.annotation.Keep

@Keep
data class UnsplashPhoto(val id: String = "", val width: Int = 0, val height: Int = 0, val color: String? = null, val alt: String? = null, val urls: UnsplashPhotoUrls = UnsplashPhotoUrls(), val author: UnsplashPhotoAuthor = UnsplashPhotoAuthor(), val photoLink: String = "")

/**
 * Uses the regular-size URL; the caller supplies offsetY, and color passes through possibly null.
 */
fun UnsplashPhoto.toCover(offsetY: Float) =  Cover(
    url = urls.regular,
    offsetY = offsetY,
    unsplash = UnsplashCover(
        photoId = id,
        color = color,
        authorName = author.name,
        authorLink = author.link
    )
)
