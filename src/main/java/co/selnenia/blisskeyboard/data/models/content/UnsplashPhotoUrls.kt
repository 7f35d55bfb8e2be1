/*
 * Four photo URL strings, each defaulting to empty when not supplied.
 */
package co.selnenia.blisskeyboard.data.models.content

data class UnsplashPhotoUrls(
    val thumb: String = "",
    val small: String = "",
    val regular: String = "",
    val full: String = ""
)
