/*
 * Turns taps on the dash bar into segment selections. run suspends while it waits for taps in the
 * given pointer scope and passes each tap offset to a SelectIndexAction built from segments and
 * onSelected.
 */
package app.teltabex

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

class TopDashesAnimator(
    private val segments: Array<Pair<Int, Int>>,
    private val onSelected: (Int) -> Unit,
) {
    suspend fun run(scope: PointerInputScope) {
        val action = SelectIndexAction(segments, onSelected)
        @Suppress("UNCHECKED_CAST")
        scope.detectTapGestures(onTap = action as (Offset) -> Unit)
    }
}
