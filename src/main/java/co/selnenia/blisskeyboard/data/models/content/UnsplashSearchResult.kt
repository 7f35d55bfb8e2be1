/*
 * Pairs a photo list with pagination; both default, so an empty result needs no arguments.
 */
package co.selnenia.blisskeyboard.data.models.content

data class UnsplashSearchResult(
    val data: List<UnsplashPhoto> = emptyList(),
    val pagination: UnsplashPagination = UnsplashPagination()
)
