package app.form.ui

import app.reorder.DragInfo

/**
 * Range check for drag operations
 */
class DragRangeCheck(
    private val maxIndexProvider: () -> Int
) : (DragInfo, DragInfo) -> Boolean {
    override fun invoke(draggingOver: DragInfo, dragging: DragInfo): Boolean {
        val maxIndex = maxIndexProvider()
        // Offset by 2 to account for the two list items placed before the fields
        val adjustedIndex = draggingOver.index - 2
        // Both bounds are inclusive. With maxIndex 4, list indices 2 to 6 pass, and 0 and 1 fail.
        return adjustedIndex in 0..maxIndex
    }
}
