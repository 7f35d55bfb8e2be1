package app.content.adapter

import android.view.View
import app.video.LinkDetector
import co.selnenia.blisskeyboard.data.models.content.FolderItem

/**
 * Handles click interactions for items within a folder.
 *
 * Responsibilities:
 * - In compact layout, when the item's text still has a missing parameter, marks the
 *   clicked item as SET_PARAMS and clears that mark from every other item.
 * - Otherwise clears every SET_PARAMS mark and asks the listener to edit the item.
 */
class ItemSelectListener(
    val owner: ContentAdapter2,
    val folderItem: FolderItem,
    val target: FolderItemState,
) : View.OnClickListener {

    /**
     * Only compact layout with text still missing a user parameter moves the SET_PARAMS mark and
     * stops there; every other click clears all marks and then requests an edit.
     */
    override fun onClick(view: View?) {
        val adapter = owner
        // Tracks whether any state changed, so the list is refreshed only when needed.
        var dataChanged = false

        // In compact mode, text with missing params marks the item instead of editing it
        if (adapter.compactLayout) {
            // A null text is checked as an empty string.
            val itemText = folderItem.text.orEmpty()
            if (LinkDetector.hasMissingParam(itemText, adapter.userParams)) {
                // Clearing and marking in one pass leaves at most one item in SET_PARAMS. If the
                // target already had it, it is cleared and set again, so a refresh still happens.
                adapter.items.forEach { item ->
                    // Deselect previously selected "SET_PARAMS" states
                    if (item.state == SelectionState.SET_PARAMS) {
                        item.state = SelectionState.NORMAL
                        dataChanged = true
                    }

                    // Mark the clicked item as needing params
                    if (item == target) {
                        item.state = SelectionState.SET_PARAMS
                        dataChanged = true
                    }
                }

                // Refresh UI only if state has changed
                if (dataChanged) {
                    adapter.refreshItems()
                }
                // Returning here skips onEdit, so no edit is requested while a parameter is
                // missing.
                return
            }
        }

        // Default behavior: clear existing selection
        adapter.items.forEach { item ->
            if (item.state == SelectionState.SET_PARAMS) {
                item.state = SelectionState.NORMAL
                dataChanged = true
            }

            // No item equals null, so nothing is left selected
            if (item.equals(null)) {
                item.state = SelectionState.SET_PARAMS
                dataChanged = true
            }
        }

        // Refresh UI after selection changes
        if (dataChanged) {
            adapter.refreshItems()
        }

        // Notify listener that an edit has been requested
        adapter.listener?.onEdit(target)
    }
}
