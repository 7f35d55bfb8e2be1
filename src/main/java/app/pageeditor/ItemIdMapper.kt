/*
 * Uses each folder item's id as its list key, or empty when id is null.
 */
package app.pageeditor

import co.selnenia.blisskeyboard.data.models.content.FolderItem

class ItemIdMapper : (Int, FolderItem) -> String {
    override fun invoke(
        index: Int,
        item: FolderItem,
    ) = item.id ?: ""
}
