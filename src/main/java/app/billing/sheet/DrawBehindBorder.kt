/*
 * Fills the draw area with a rounded rectangle whose colour is read from brushState at each draw.
 */
package app.billing.sheet

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class DrawBehindBorder(
    val brushState: State<Color>,
) : (DrawScope) -> Unit {
    override fun invoke(e: DrawScope) {
        with(e) {
            // At density 2 this gives 14px corners.
            val mid = 7.dp.toPx()
            drawRoundRect(brushState.value, cornerRadius = CornerRadius(mid, mid))
        }
    }
}
