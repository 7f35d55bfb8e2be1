/*
 * Lets an ItemTouchHelper reorder the adapter's items by dragging in any direction. As the dragged
 * view passes each target, the two entries in the adapter's list swap places. Swiping is turned
 * off.
 */
package contentlist

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.content.adapter.ContentAdapter2
import java.util.Collections

/** Drag-to-reorder for the picker's item grid, on a long press when the adapter allows dragging. */
class ItemMoveCallback(private val adapter: ContentAdapter2) : ItemTouchHelper.Callback() {

    /**
     * ItemTouchHelper reads this on each long press, so changing adapter.dragEnabled takes effect
     * without attaching the helper again.
     */
    override fun isLongPressDragEnabled(): Boolean = adapter.dragEnabled

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END,
            0
        )

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        // A position can be NO_POSITION while a holder is being rebound or removed. Refusing the
        // move keeps the list and the adapter's notifications in step.
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false
        // ItemTouchHelper reports a drag one target at a time, so repeated swaps carry the item
        // along. The list changes before notifyItemMoved so the adapter already sees the new
        // order.
        Collections.swap(adapter.items, from, to)
        adapter.notifyItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit
}
