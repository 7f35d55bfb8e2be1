/*
 * Draws a divider-colored line along the top edge, from x 0 to the full width, at the default
 * stroke width.
 */
package app.actions

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import unnamed.ColorTokens

class FillBehindDrawer : (DrawScope) -> Unit {
    override fun invoke(p1: DrawScope) {
        p1.drawLine(
            color = ColorTokens.divider,
            start = Offset(0f, 0f),
            end = Offset(p1.size.width, 0f),
        )
    }
}
