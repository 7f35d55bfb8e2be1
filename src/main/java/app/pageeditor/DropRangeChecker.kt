package app.pageeditor

import org.burnoutcrew.reorderable.ItemPosition

/** Allows a drop only when enabled and onto a position within the item range after the offset. */
class DropRangeChecker(
    val isEnabled: () -> Boolean,
    val maxIndex: () -> Int,
    val indexOffset: () -> Int,
) : (ItemPosition, ItemPosition) -> Boolean {
    override fun invoke(
        itemPositionDragOver: ItemPosition,
        other: ItemPosition,
    ): Boolean {
        if (!isEnabled.invoke()) return false

        val max = maxIndex.invoke()
        val offset = indexOffset.invoke()
        // Rows above the items give negative indices and reject the drop. For example, offset 3
        // and position 2 give -1. The upper bound is inclusive, so maxIndex itself is accepted.
        val itemIndex = itemPositionDragOver.index - offset
        return itemIndex >= 0 &&
            itemIndex <= max
    }
}
