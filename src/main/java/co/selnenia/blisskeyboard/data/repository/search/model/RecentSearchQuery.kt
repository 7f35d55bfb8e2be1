/*
 * One recent search entry; each field is nullable and defaults to null.
 */
package co.selnenia.blisskeyboard.data.repository.search.model

data class RecentSearchQuery(
    val search: String? = null,
    val query: String? = null,
    val count: Int? = null
)
