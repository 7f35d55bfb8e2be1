/*
 * Refers to the board of a search hit by its id alone.
 */
package co.selnenia.blisskeyboard.data.repository.search.model

import com.google.gson.annotations.SerializedName

data class SearchBoard(
    @SerializedName("id")
    val id: String
)
