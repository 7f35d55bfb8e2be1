package app.content.adapter

import co.selnenia.blisskeyboard.data.models.content.FolderItem

data class FolderItemState(
    @JvmField val folderItem: FolderItem,
    @JvmField var state: SelectionState,
    val receivedContent: Boolean,
)

/** The name the picker's dismiss listeners give a card's item state. */
typealias KeyItem = FolderItemState
