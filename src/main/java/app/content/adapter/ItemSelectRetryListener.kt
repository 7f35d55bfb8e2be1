package app.content.adapter

import android.view.View
import app.video.LinkDetector
import co.selnenia.blisskeyboard.data.models.content.FolderItem

/**
 * Handles the click action for an item in a folder.
 *
 * Responsibilities:
 * - In compact layout, when the item's text still has a missing parameter, keeps only
 *   the clicked item in "SET_PARAMS" state.
 * - Otherwise clears every "SET_PARAMS" state and notifies the listener that the item
 *   should be edited.
 */
class ItemSelectRetryListener(
    val owner: ContentAdapter2,
    val folderItem: FolderItem,
    val target: FolderItemState,
) : View.OnClickListener {

    /**
     * In compact layout, text still missing a user parameter only moves the SET_PARAMS mark to the
     * target. Any other click clears all marks and asks for an edit.
     */
    override fun onClick(view: View?) {
        val adapter = owner
        var dataChanged = false

        // Handle special behavior for compact layout (parameter validation)
        if (adapter.compactLayout) {
            // Null text is checked as an empty string.
            val itemText = folderItem.text.orEmpty()
            if (LinkDetector.hasMissingParam(itemText, adapter.userParams)) {
                // Clearing and marking share one pass, so at most one item keeps SET_PARAMS.
                // Clicking an already marked item clears it and sets it again, which still counts
                // as a change.
                adapter.items.forEach { item ->
                    // Deselect all previously selected (SET_PARAMS) items
                    if (item.state == SelectionState.SET_PARAMS) {
                        item.state = SelectionState.NORMAL
                        dataChanged = true
                    }

                    // Mark the current target as needing params
                    if (item == target) {
                        item.state = SelectionState.SET_PARAMS
                        dataChanged = true
                    }
                }

                // Only refresh UI if some state actually changed
                if (dataChanged) adapter.refreshItems()
                // The early return skips onEdit while a parameter is missing.
                return
            }
        }

        // Default behavior: deselect all items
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

        // Refresh list if state was modified
        if (dataChanged) adapter.refreshItems()

        // Notify listener of the edit action
        adapter.listener?.onEdit(target)
    }
}
