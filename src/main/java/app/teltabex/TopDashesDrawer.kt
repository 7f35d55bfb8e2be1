/*
 * Draws four equal dashes across the canvas width and colors every dash up to currentIndex as
 * active. It also writes each dash's horizontal pixel span into the caller-supplied bounds array,
 * which must hold at least four entries.
 */
package app.teltabex

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.Pair
import unnamed.ColorTokens

class TopDashesDrawer(
    private val gapPx: Int,
    private val bounds: Array<Pair<Int, Int>>,
    private val currentIndex: Int,
    private val cornerRadius: Float,
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        val width = drawScope.size.width
        val height = drawScope.size.height
        // Three gaps separate the four dashes. For example, a width of 430px with a 10px gap gives
        // (430 - 30) / 4 = 100px per dash, so dash 2 spans from 220 to 320.
        val dashWidth = (width - gapPx * 3) / 4
        val centerY = height / 2f

        repeat(4) { index ->
            val left = index * dashWidth + gapPx * index
            val right = left + dashWidth
            bounds[index] = left.toInt() to right.toInt()
            // A currentIndex of -1 leaves every dash inactive, and a value of 3 or more makes all
            // four active.
            val color = if (index <= currentIndex) {
                ColorTokens.activeDash
            } else {
                ColorTokens.inactiveDash
            }
            drawScope.drawLine(
                color,
                Offset(left.toFloat(), centerY),
                Offset(right.toFloat(), centerY),
                cornerRadius,
                StrokeCap.Round
            )
        }
    }
}
