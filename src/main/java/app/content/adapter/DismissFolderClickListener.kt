/*
 * Click handler that asks the adapter's listener, if set, to dismiss, then resets the card's item
 * to NORMAL.
 */
package app.content.adapter

import android.view.View

internal class DismissFolderClickListener(
    private val adapter: ContentAdapter2,
    private val item: KeyItem,
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.listener?.onDismiss()
        item.state = SelectionState.NORMAL
    }
}
