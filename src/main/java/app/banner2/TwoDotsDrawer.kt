package app.banner2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import unnamed.ColorTokens

/**
 * Draws two small filled circles stacked vertically, one above and one below the origin.
 */
class TwoDotsDrawer : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        val radius = with(scope) { 1.5.dp.toPx() }  // dot radius in pixels
        // At density 2 the radius is 3px, so the dot centres sit at -6px and 6px with a 6px gap
        // between their edges.
        val spacing = 2 * radius   // vertical distance of each dot from the origin

        val color = ColorTokens.accent

        // Centres are relative to the scope's origin, not to the middle of the drawing area.
        val centerX = 0f
        val topY = -spacing
        val bottomY = spacing

        scope.drawCircle(
            color = color,
            radius = radius,
            center = Offset(centerX, topY)
        )

        scope.drawCircle(
            color = color,
            radius = radius,
            center = Offset(centerX, bottomY)
        )
    }
}
