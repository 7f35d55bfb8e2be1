package co.selnenia.blisskeyboard.data.models.content

/**
 * Only the regular URL is used; offsetY is stored without change.
 */
fun UnsplashPhoto.toCover(offsetY: Float) =  Cover(
    coverPhotoUrl = urls.regular,
    coverOffsetY = offsetY,
    unsplashInfo = UnsplashCover(
        photoId = id,
        photoColor = color,
        photographer = author.name,
        photographerLink = author.link
    )
)
