/*
 * Wraps the list of recent search queries, which stays null when absent.
 */
package co.selnenia.blisskeyboard.data.repository.search.model

data class RecentSearchQueries(
    val recent: List<RecentSearchQuery>? = null
)
