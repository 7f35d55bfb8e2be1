package app.content.adapter

import android.view.View
import app.video.LinkDetector
import co.selnenia.blisskeyboard.data.models.content.FolderItem

/**
 * Handles click events for items in a folder.
 *
 * Functionality:
 * - In compact layout, when the item's text still has a missing parameter, marks the
 *   clicked item as SET_PARAMS and clears that mark from every other item.
 * - Otherwise clears every SET_PARAMS mark and notifies the parent listener that the
 *   item should be edited.
 */
class ItemSelectFallbackListener(
    val owner: ContentAdapter2,
    val folderItem: FolderItem,
    val target: FolderItemState
) : View.OnClickListener {

    /**
     * Compact layout with text still missing a user parameter only moves the SET_PARAMS mark.
     * Otherwise all marks are cleared and an edit is requested.
     */
    override fun onClick(view: View?) {
        val adapter = owner
        var dataChanged = false

        // Handle special case in compact mode with parameter validation
        if (adapter.compactLayout) {
            // A null text is treated as empty before the check.
            val itemText = folderItem.text.orEmpty()
            if (LinkDetector.hasMissingParam(itemText, adapter.userParams)) {
                // A single pass clears old marks and sets the target. At most one item ends up in
                // SET_PARAMS, and re-clicking an already marked item still triggers a refresh.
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

                // Refresh list only if data was actually modified
                if (dataChanged) adapter.refreshItems()
                // No edit request is sent while a parameter is missing.
                return
            }
        }

        // Default behavior: clear any existing selection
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

        // Only refresh if there was a state change
        if (dataChanged) adapter.refreshItems()

        // Notify listener about edit action
        adapter.listener?.onEdit(target)
    }
}
