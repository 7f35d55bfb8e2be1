package app.form.ui

import org.burnoutcrew.reorderable.ItemPosition

/**
 * Range check for drag operations
 */
class DragRangeCheck(
    private val maxIndexProvider: () -> Int
) : (ItemPosition, ItemPosition) -> Boolean {
    override fun invoke(draggingOver: ItemPosition, dragging: ItemPosition): Boolean {
        val maxIndex = maxIndexProvider()
        // Offset by 2 to account for the two list items placed before the fields
        val adjustedIndex = draggingOver.index - 2
        // Both bounds are inclusive. With maxIndex 4, list indices 2 to 6 pass, and 0 and 1 fail.
        return adjustedIndex in 0..maxIndex
    }
}
