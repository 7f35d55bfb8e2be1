/*
 * Keeps an author's name and link as strings that default to null.
 */
package co.selnenia.blisskeyboard.data.models.newinfra

data class NICoverUnsplashAuthor(
    val name: String? = null,
    val link: String? = null
)
