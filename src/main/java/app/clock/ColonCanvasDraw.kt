package app.clock

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

/** Draws the two dots of a colon, one above and one below the origin. */
class ColonCanvasDraw(
    val offset: Dp,
    val color: Color,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // The offset is the dot radius, converted with the scope's density.
        val radius = scope.run { offset.toPx() }
        // Centers sit 2.4 radii from the origin, leaving 2.8 radii between dots: radius 2px puts
        // centers at ±4.8px.
        val offsetY = (radius * 2.4f)
        val topEye = Offset(x = 0F, y = -offsetY)
        scope.drawCircle(color = color, center = topEye, radius = radius)
        val bottomEye = Offset(x = 0F, y = offsetY)
        scope.drawCircle(color = color, center = bottomEye, radius = radius)
    }
}
