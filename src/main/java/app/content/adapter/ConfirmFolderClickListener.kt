/*
 * Click handler for a folder card that decides between marking the card for parameter entry and
 * handing it to the listener for editing. In a compact layout whose text still lacks a user
 * parameter, the card becomes the single SET_PARAMS item. Otherwise any SET_PARAMS marker is
 * cleared and onEdit is called.
 */
package app.content.adapter

import android.view.View
import app.video.LinkDetector
import co.selnenia.blisskeyboard.data.models.content.FolderItem

internal class ConfirmFolderClickListener(
    private val adapter: ContentAdapter2,
    private val folderItem: FolderItem,
    private val itemState: KeyItem,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val items = adapter.items
        var shouldRefresh = false
        if (adapter.compactLayout) {
            // A null text is checked as an empty string.
            val userParams = LinkDetector.hasMissingParam(folderItem.text ?: "", adapter.userParams)
            if (userParams) {
                items.forEach {
                    if (it.state === SelectionState.SET_PARAMS) {
                        it.state = SelectionState.NORMAL
                        shouldRefresh = true
                    }
                    // Data-class equality compares all three properties, state included. Example:
                    // with A in SET_PARAMS and B in NORMAL, clicking B sets A to NORMAL and B to
                    // SET_PARAMS, with one refresh.
                    if (it.equals(itemState)) {
                        it.state = SelectionState.SET_PARAMS
                        shouldRefresh = true
                    }
                }
                // The adapter is refreshed only when some state actually changed.
                if (shouldRefresh) {
                    adapter.refreshItems()
                }
                // Returning here skips onEdit while the card is in SET_PARAMS.
                return
            }
        }
        items.forEach {
            if (it.state === SelectionState.SET_PARAMS) {
                it.state = SelectionState.NORMAL
                shouldRefresh = true
            }
            if (it.equals(null)) {
                it.state = SelectionState.SET_PARAMS
                shouldRefresh = true
            }
        }
        if (shouldRefresh) {
            adapter.refreshItems()
        }
        // Reached when the layout is not compact or no parameter is missing, after any SET_PARAMS
        // marker has been cleared.
        adapter.listener?.onEdit(itemState)
    }
}
