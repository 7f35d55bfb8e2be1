package app.form.ui

import android.view.HapticFeedbackConstants
import android.view.View
import org.burnoutcrew.reorderable.ItemPosition

/**
 * Reports a drag move as field indices
 */
class DragMoveHandler(
    private val view: View,
    private val onMove: (Int, Int) -> Unit
) : (ItemPosition, ItemPosition) -> Unit {
    override fun invoke(from: ItemPosition, to: ItemPosition) {
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        // Offset by 2 to account for the two list items placed before the fields
        val adjustFrom = from.index - 2
        // Example: list indices 3 and 5 become field indices 1 and 3.
        val adjustTo = to.index - 2
        onMove(adjustFrom, adjustTo)
    }
}
