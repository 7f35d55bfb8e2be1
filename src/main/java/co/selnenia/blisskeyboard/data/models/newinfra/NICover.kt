/*
 * Groups a cover's URL, transform and Unsplash details; every field may be null.
 */
package co.selnenia.blisskeyboard.data.models.newinfra

data class NICover(
    val url: String? = null,
    val transform: NICoverTransform? = null,
    val unsplash: NICoverUnsplash? = null,
)
