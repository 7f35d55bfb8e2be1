package co.selnenia.blisskeyboard.data.repository.search.model

import unnamed.vni

/**
 * id has no default and is non-null, so it must always be supplied.
 */
data class SearchOwner(
    @vni("id")
    val id: String
)
