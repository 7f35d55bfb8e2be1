package app.panels

import org.burnoutcrew.reorderable.ItemPosition

// Any item but the one at index 0 may be dragged over.
object DragOverPredicate : Function2<ItemPosition, ItemPosition, Boolean> {
    /**
     * Item 0 can never be dragged over; the dragged item's info is not consulted.
     */
    override fun invoke(
        draggedOver: ItemPosition,
        dragging: ItemPosition,
    ): Boolean = draggedOver.index != 0
}
