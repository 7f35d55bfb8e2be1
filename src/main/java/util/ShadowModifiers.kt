package util

import android.graphics.BlurMaskFilter
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Draws a blurred shadow of [color] behind the content's bounds, moved by [offsetY] and [offsetX],
 * with corners rounded by [cornerRadius].
 */
fun Modifier.coloredShadow(
    color: Color,
    blurRadius: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp,
    cornerRadius: Dp = 0.dp,
): Modifier = drawBehind {
    drawIntoCanvas { canvas ->
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()
        frameworkPaint.color = color.toArgb()
        val blurPx = blurRadius.toPx()
        if (blurPx > 0f) {
            frameworkPaint.maskFilter = BlurMaskFilter(blurPx, BlurMaskFilter.Blur.NORMAL)
        }
        val left = offsetX.toPx()
        val top = offsetY.toPx()
        val radius = cornerRadius.toPx()
        canvas.drawRoundRect(left, top, size.width + left, size.height + top, radius, radius, paint)
    }
}

/** Draws a soft dark shadow in [shape] behind the content, moved down by [offsetY] dp. */
fun Modifier.dropShadow(shape: Shape, offsetY: Int = 2): Modifier = drawBehind {
    val outline = shape.createOutline(size, layoutDirection, this)
    translate(top = offsetY.dp.toPx()) {
        drawOutline(outline, Color(0x22000000))
    }
}
