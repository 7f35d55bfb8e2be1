/*
 * Holds two integer counts, results per page and total results, as one immutable value.
 */
package co.selnenia.blisskeyboard.data.models.youtube

data class PageInfo(
    val resultsPerPage: Int,
    val totalResults: Int
)
