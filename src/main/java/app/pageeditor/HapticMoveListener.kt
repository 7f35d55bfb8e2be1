/*
 * Handles one reorder move step: it gives long-press haptic feedback on the view, then reports the
 * from and to indexes shifted back by the current offset.
 */
package app.pageeditor

import android.view.HapticFeedbackConstants
import android.view.View
import org.burnoutcrew.reorderable.ItemPosition

class HapticMoveListener(
    val indexOffset: () -> Int,
    val view: View,
    val onMove: (Int, Int) -> Unit,
) : (ItemPosition, ItemPosition) -> Unit {
    override fun invoke(
        from: ItemPosition,
        to: ItemPosition,
    ) {
        // The offset is read fresh on each move.
        val offset = indexOffset.invoke()
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        onMove.invoke(
            from.index - offset,
            to.index - offset,
        )
    }
}
