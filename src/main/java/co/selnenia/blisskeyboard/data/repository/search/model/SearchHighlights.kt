package co.selnenia.blisskeyboard.data.repository.search.model

import unnamed.vni

/**
 * Each list defaults to null, which is distinct from an empty list.
 */
data class SearchHighlights(
    @vni("title")
    val title: List<String>? = null,

    @vni("text")
    val text: List<String>? = null,

    @vni("icon")
    val icon: List<String>? = null
)
