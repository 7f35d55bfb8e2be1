/*
 * Click handler that tells the adapter's listener, if one is set, to dismiss, then puts the card's
 * item back to NORMAL selection.
 */
package app.content.adapter

import android.view.View

internal class CloseFolderClickListener(
    private val adapter: ContentAdapter2,
    private val item: KeyItem,
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.listener?.onDismiss()
        item.state = SelectionState.NORMAL
    }
}
