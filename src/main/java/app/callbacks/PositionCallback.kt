package app.callbacks

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * The board header's onGloballyPositioned callback: keeps the laid-out height, in pixels, of the
 * element it is set on in [state]. [type] tells the lambdas of this shape apart, as in the
 * KeyGridReorderableContent's call (`PositionCallback(listState, 1)`); each records the height.
 */
class PositionCallback(
    private val state: MutableIntState,
    private val type: Int
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        state.intValue = coordinates.size.height
    }
}
