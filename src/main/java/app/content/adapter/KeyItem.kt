/*
 * Pairs a folder item with its mutable selection state and a flag for received content.
 */
package app.content.adapter

import co.selnenia.blisskeyboard.data.models.content.FolderItem

data class KeyItem(
    val folderItem: FolderItem,
    var state: SelectionState,
    val receivedContent: Boolean,
)
