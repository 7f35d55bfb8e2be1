/*
 * Groups one search response's id, its highlightTag string and its list of matched items; only id
 * is required.
 */
package co.selnenia.blisskeyboard.data.repository.search.model

import com.google.gson.annotations.SerializedName

data class SearchResult(
    @SerializedName("highlightTag")
    val highlightTag: String? = null,

    @SerializedName("id")
    val id: String,

    @SerializedName("results")
    val results: List<SearchResultItem>? = null
)
