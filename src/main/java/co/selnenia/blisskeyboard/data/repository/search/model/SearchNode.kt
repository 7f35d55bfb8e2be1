/*
 * Describes the item a search hit points to: its id, optional image and highlights, and a type
 * whose JSON string is matched case-insensitively to ItemType by ItemTypeEnumDeserializer.
 */
package co.selnenia.blisskeyboard.data.repository.search.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class SearchNode(
    @SerializedName("highlights")
    val highlights: SearchHighlights? = null,

    @SerializedName("id")
    val id: String,

    @JsonAdapter(ItemTypeEnumDeserializer::class)
    @SerializedName("type")
    val type: ItemType,

    @SerializedName("image")
    val image: String? = null
)
