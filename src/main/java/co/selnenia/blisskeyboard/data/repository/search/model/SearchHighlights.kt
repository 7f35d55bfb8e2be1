/*
 * Holds the highlight strings a search hit carries for title, text and icon; each list may be
 * absent and stays null.
 */
package co.selnenia.blisskeyboard.data.repository.search.model

import com.google.gson.annotations.SerializedName

data class SearchHighlights(
    @SerializedName("title")
    val title: List<String>? = null,

    @SerializedName("text")
    val text: List<String>? = null,

    @SerializedName("icon")
    val icon: List<String>? = null
)
