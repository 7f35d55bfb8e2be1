/*
 * Turns the swipeable state's current offset into a horizontal IntOffset. Density is ignored and y
 * stays 0.
 */
package app.paywall

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

@OptIn(ExperimentalMaterialApi::class)
class OffsetModifier(private val offsetState: SwipeableState<Int>) :
    Function1<Density, IntOffset> {
    override fun invoke(density: Density): IntOffset {
        // Rounds to the nearest pixel: 12.5 becomes 13.
        val x_: Int = offsetState.offset.value.roundToInt()
        val y_: Int = 0
        return IntOffset(x_, y_)
    }
}
