package app.panels

import app.content.adapter.FolderItemState

// Content type lookup; every item uses the default null type
class ListItemAccessor(private val items: List<FolderItemState>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Reading the item makes an out-of-range index throw, just as the list does.
        items[index]
        return null
    }
}
