package app.compose4

import androidx.compose.ui.graphics.drawscope.DrawScope
import unnamed.ColorTokens

/**
 * Canvas draw callback for the bullet dot: a circle filling the canvas.
 */
class CanvasPainter : Function1<DrawScope, Unit> {
    /**
     * drawCircle with only a colour centres the circle and uses half the shorter side as radius.
     * An 8dp canvas gives a 4dp radius.
     */
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawCircle(ColorTokens.dotColor)
    }
}
