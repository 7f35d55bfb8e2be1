/*
 * Wraps one target as an untyped callback: kind 0 forwards a String to a string callback, and any
 * other kind anchors a reaction picker.
 */
package app.form.ui

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import app.reactions.picker.ReactionPickerState

internal class CallbackAdapter(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (target as (String) -> Unit)(p1 as String)
            else -> {
                val coords = p1 as LayoutCoordinates
                // The bounds are measured in root space with clipping on, and the bottom is
                // lowered by 140 px before the picker gets them.
                val bounds = coords.findRootCoordinates()
                    .localBoundingBoxOf(coords, true)
                (target as ReactionPickerState).setAnchorPosition(bounds.copy(bottom = bounds.bottom + 140))
            }
        }
    }
}
