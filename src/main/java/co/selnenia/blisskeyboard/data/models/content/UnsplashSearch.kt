/*
 * Bundles a query with one page of photos and a more-pages flag; every field is required.
 */
package co.selnenia.blisskeyboard.data.models.content

data class UnsplashSearch(
    val query: String,
    val photos: List<UnsplashPhoto>,
    val page: Int,
    val hasMorePages: Boolean
)
