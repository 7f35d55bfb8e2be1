package co.selnenia.blisskeyboard.data.repository.search.model

import unnamed.vni

/**
 * owner, node and board are required; folder and score may be null.
 */
data class SearchResultItem(
    @vni("owner")
    val owner: SearchOwner,

    @vni("folder")
    val folder: SearchFolder? = null,

    @vni("score")
    val score: Any? = null,

    @vni("node")
    val node: SearchNode,

    @vni("board")
    val board: SearchBoard
)
