/*
 * Author name and link, both empty by default, so construction needs no arguments.
 */
package co.selnenia.blisskeyboard.data.models.content

data class UnsplashPhotoAuthor(
    val name: String = "",
    val link: String = ""
)
