/*
 * Draws a progress bar along the top edge of a canvas. A full-width track line is drawn first,
 * then a line whose length is the percent of the width, colored by the filled flag.
 */
package app.ui.uploadvideo

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import unnamed.ColorTokens
import kotlin.ranges.coerceIn

class ProgressBarCanvasDraw(
    private val filled: Boolean,
    private val percent: Int,
) : (DrawScope) -> Unit {

    override fun invoke(canvas: DrawScope) {
        canvas.drawLine(
            color = ColorTokens.TRACK,
            start = Offset(0f, 0f),
            end = Offset(canvas.size.width, 0f),
            strokeWidth = with(canvas) { 4.dp.toPx() },
            cap = StrokeCap.Round,
        )
        // Percent is clamped to 0..100. On a 250px canvas, 40 gives 100px, 150 gives the full
        // 250px, and -5 gives 0. Both lines are 4dp wide with round caps.
        canvas.drawLine(
            color = if (filled) ColorTokens.PROGRESS else ColorTokens.PROGRESS_MUTED,
            start = Offset(0f, 0f),
            end = Offset(canvas.size.width * percent.coerceIn(0, 100) / 100, 0f),
            strokeWidth = with(canvas) { 4.dp.toPx() },
            cap = StrokeCap.Round,
        )
    }
}
