/*
 * Immutable profile card data; every property is optional and defaults to null.
 */
package co.selnenia.blisskeyboard.data.models.newinfra

data class NIProfile(
    val image: String? = null,
    val name: String? = null,
    val title: String? = null,
    val company: String? = null,
    val variation: String? = null
)
