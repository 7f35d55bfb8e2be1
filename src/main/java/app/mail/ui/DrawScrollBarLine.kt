/*
 * Canvas draw callback that paints the scroll bar in colorValue as a 25-pixel-wide rectangle
 * against the right edge of the drawing area.
 */
package app.mail.ui

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class DrawScrollBarLine(val colorValue: Color, val startFraction: State<Float>, val endFraction: State<Float>) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // The value of startFraction is used as the rectangle's top in pixels and the value of
        // endFraction as its height. Both are read each time the rectangle is drawn.
        val offset1 = Offset(drawScope.size.width - 25f, startFraction.value)
        val barSize = Size(25f, endFraction.value)
        drawScope.drawRect(
            color = colorValue,
            topLeft = offset1,
            size = barSize,
        )
    }

}
