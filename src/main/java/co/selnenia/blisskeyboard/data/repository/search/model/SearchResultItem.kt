/*
 * One search hit, linking the matched node to its owner, its board and an optional folder. Score
 * is typed Any, so Gson keeps whatever JSON value arrives there without converting it.
 */
package co.selnenia.blisskeyboard.data.repository.search.model

import com.google.gson.annotations.SerializedName

data class SearchResultItem(
    @SerializedName("owner")
    val owner: SearchOwner,

    @SerializedName("folder")
    val folder: SearchFolder? = null,

    @SerializedName("score")
    val score: Any? = null,

    @SerializedName("node")
    val node: SearchNode,

    @SerializedName("board")
    val board: SearchBoard
)
