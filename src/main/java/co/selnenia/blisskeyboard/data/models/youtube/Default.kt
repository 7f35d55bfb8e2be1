/*
 * Holds a height, width and URL as one immutable value, with equality and copy generated from all
 * three fields.
 */
package co.selnenia.blisskeyboard.data.models.youtube

data class Default(
    val height: Int,
    val url: String,
    val width: Int
)
