/*
 * Keeps an integer height and width alongside a URL string as one value-compared record.
 */
package co.selnenia.blisskeyboard.data.models.youtube

data class Medium(
    val height: Int,
    val url: String,
    val width: Int
)
