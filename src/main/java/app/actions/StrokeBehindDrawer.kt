package app.actions

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import unnamed.ColorTokens

class StrokeBehindDrawer : (DrawScope) -> Unit {
    override fun invoke(p1: DrawScope) {
        // Draws the same full-width top-edge line as FillBehindDrawer, but with a 2 px stroke.
        p1.drawLine(
            color = ColorTokens.divider,
            start = Offset(0f, 0f),
            end = Offset(p1.size.width, 0f),
            strokeWidth = 2f,
        )
    }
}
