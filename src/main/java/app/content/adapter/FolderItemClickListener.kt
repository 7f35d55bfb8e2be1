/*
 * Click handler for a folder card that uses the same flow as ConfirmFolderClickListener, keyed on
 * a FolderItemState. In a compact layout with a missing user parameter, this card alone becomes
 * SET_PARAMS and nothing else happens. In every other case, SET_PARAMS markers are cleared and the
 * listener's onEdit receives the state.
 */
package app.content.adapter

import android.view.View
import app.video.LinkDetector
import co.selnenia.blisskeyboard.data.models.content.FolderItem

internal class FolderItemClickListener(
    private val adapter: ContentAdapter2,
    private val folderItem: FolderItem,
    private val itemState: FolderItemState,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val items = adapter.items
        var shouldRefresh = false
        if (adapter.compactLayout) {
            // A null text is treated as empty for the parameter check.
            val userParams = LinkDetector.hasMissingParam(folderItem.text ?: "", adapter.userParams)
            if (userParams) {
                items.forEach {
                    if (it.state === SelectionState.SET_PARAMS) {
                        it.state = SelectionState.NORMAL
                        shouldRefresh = true
                    }
                    // Matching uses data-class equality, which includes the mutable state.
                    // Example: if C is SET_PARAMS and D is clicked, C ends NORMAL and D ends
                    // SET_PARAMS.
                    if (it.equals(itemState)) {
                        it.state = SelectionState.SET_PARAMS
                        shouldRefresh = true
                    }
                }
                // Only an actual state change triggers a refresh.
                if (shouldRefresh) {
                    adapter.refreshItems()
                }
                // Stops here, so onEdit is not called while the card awaits parameters.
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
        // Runs when the layout is not compact or nothing is missing.
        adapter.listener?.onEdit(itemState)
    }
}
