package app.banner2

import app.content.adapter.FolderItemState

/**
 * Receives a click on one card of ContentAdapter's grid, with the item the card shows.
 */
fun interface ItemClickListener {
    fun onItemClick(item: FolderItemState)
}
