/*
 * Carries a URL plus integer height and width, with generated equality, hashing and copy.
 */
package co.selnenia.blisskeyboard.data.models.youtube

data class Maxres(
    val height: Int,
    val url: String,
    val width: Int
)
