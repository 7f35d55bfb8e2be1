/*
 * Bundles a URL string with integer height and width, compared by value across all three fields.
 */
package co.selnenia.blisskeyboard.data.models.youtube

data class High(
    val height: Int,
    val url: String,
    val width: Int
)
