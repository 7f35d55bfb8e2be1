/*
 * Adds a dashed outline that follows any shape, drawn over a node's content without changing its
 * layout.
 */
package app.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/** Draws a dashed outline of [shape], [width] wide, in [color], over the content. */
fun Modifier.dashedBorder(width: Dp, color: Color, shape: Shape): Modifier = drawWithContent {
    drawContent()
    val strokePx = width.toPx()
    // The outline is rebuilt from the current size on every draw, so it follows resizes.
    val outline = shape.createOutline(size, layoutDirection, this)
    // Dash and gap are each four stroke widths: 2dp at density 2 gives a 4px stroke, 16px dashes
    // and 16px gaps.
    drawOutline(
        outline = outline,
        color = color,
        style = Stroke(
            width = strokePx,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(strokePx * 4, strokePx * 4), 0f)
        )
    )
}
