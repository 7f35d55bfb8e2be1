/*
 * Click handler that asks the adapter's listener, if present, to dismiss, then returns this card's
 * state to NORMAL.
 */
package app.content.adapter

import android.view.View

internal class HideFolderClickListener(
    private val adapter: ContentAdapter2,
    private val item: FolderItemState,
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.listener?.onDismiss()
        item.state = SelectionState.NORMAL
    }
}
