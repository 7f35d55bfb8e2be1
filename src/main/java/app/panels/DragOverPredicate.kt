package app.panels

import app.reorder.DragInfo

// Any item but the one at index 0 may be dragged over.
object DragOverPredicate : Function2<DragInfo, DragInfo, Boolean> {
    /**
     * Item 0 can never be dragged over; the dragged item's info is not consulted.
     */
    override fun invoke(
        draggedOver: DragInfo,
        dragging: DragInfo,
    ): Boolean = draggedOver.index != 0
}
