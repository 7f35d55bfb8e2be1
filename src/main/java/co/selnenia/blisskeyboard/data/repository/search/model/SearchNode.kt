package co.selnenia.blisskeyboard.data.repository.search.model

import unnamed.g8b
import unnamed.vni

data class SearchNode(
    @vni("highlights")
    val highlights: SearchHighlights? = null,

    @vni("id")
    val id: String,

    @g8b(ItemTypeEnumDeserializer::class)
    @vni("type")
    val type: ItemType,

    @vni("image")
    val image: String? = null
)
