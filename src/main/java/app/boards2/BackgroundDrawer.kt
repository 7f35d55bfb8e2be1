/*
 * Draws one divider-colored line across the full width at the top edge; used as a drawBehind
 * callback, so it paints beneath the content.
 */
package app.boards2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import unnamed.ColorTokens.divider

class BackgroundDrawer : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // Line along the top edge
        drawScope.drawLine(
            color = divider,
            start = Offset(0f, 0f),
            end = Offset(drawScope.size.width, 0f)
        )
    }
}
