package app.content.adapter

import android.view.View

/**
 * Handles click events for resetting the selection state of a folder item.
 *
 * Usage:
 * - When clicked, it calls the listener's dismiss callback
 *   and resets the target item's selection state to NORMAL.
 */
class ResetClickListener(
    val owner: ContentAdapter2,
    val target: FolderItemState
) : View.OnClickListener {

    /**
     * The dismiss callback runs first, while the target still holds its previous state.
     */
    override fun onClick(view: View?) {
        // Notify listener that the user dismissed/reset the selection
        owner.listener?.onDismiss()

        // Reset the selected item's state to its default (NORMAL)
        target.state = SelectionState.NORMAL
    }
}
