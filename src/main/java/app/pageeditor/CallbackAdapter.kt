package app.pageeditor

import co.selnenia.blisskeyboard.data.models.content.FolderItem

/** Content type of the item at an index; every item has the default (null) type. */
internal class CallbackAdapter(
    private val items: List<FolderItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The lookup still throws on an out-of-range index before the null is returned.
        this.items.get(index)
        return null
    }
}
