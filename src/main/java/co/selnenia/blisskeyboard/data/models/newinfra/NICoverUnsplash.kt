/*
 * Holds an Unsplash photo id, a colour string and an author, all nullable.
 */
package co.selnenia.blisskeyboard.data.models.newinfra

data class NICoverUnsplash(
    val photoId: String? = null,
    val color: String? = null,
    val author: NICoverUnsplashAuthor? = null
)
