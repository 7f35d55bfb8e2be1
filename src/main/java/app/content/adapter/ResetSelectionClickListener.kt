/*
 * Click handler that demotes every SET_PARAMS item to NORMAL, refreshes the adapter if any item
 * changed, and then passes the clicked item to the listener's onEdit.
 */
package app.content.adapter

import android.view.View

internal class ResetSelectionClickListener(
    private val adapter: ContentAdapter2,
    private val item: FolderItemState,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val items = adapter.items
        var shouldRefresh = false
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
        // A refresh happens only if at least one item left SET_PARAMS.
        if (shouldRefresh) {
            adapter.refreshItems()
        }
        adapter.listener?.onEdit(item)
    }
}
