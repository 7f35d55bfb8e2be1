package app.pageeditor

import co.selnenia.blisskeyboard.data.models.content.FolderItem

/** Maps a list index to the key of the item at that index. */
internal class IndexedItemMapper(
    private val key: (Int, FolderItem) -> Any,
    private val items: List<FolderItem>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // index must be within items. The key gets both the index and the item.
        return this.key.invoke(index, this.items.get(index))
    }
}
