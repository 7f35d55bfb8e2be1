package co.selnenia.blisskeyboard.data.repository.search.model

import unnamed.vni

/**
 * Only id is required; results defaults to null rather than empty.
 */
data class SearchResult(
    @vni("highlightTag")
    val highlightTag: String? = null,

    @vni("id")
    val id: String,

    @vni("results")
    val results: List<SearchResultItem>? = null
)
