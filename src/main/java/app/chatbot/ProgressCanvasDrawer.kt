/*
 * Scales Size.d of drawScope.j() by progress.value and packs halves of Size.d and Size.b into a
 * point. It then passes half the scaled value, that point, ColorTokens.s and 120 to DrawScope.v1
 * on each invoke.
 */
package app.chatbot

import app.messages.PackedFloatUtils
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope

class ProgressCanvasDrawer(private val progress: State<Float>) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val sz = drawScope.j()
        // With Size.d of 200 and a progress of 0.4, this is 80, so 40 is passed.
        val width = Size.d(sz) * progress.value
        val center = PackedFloatUtils.pack(Size.d(sz) / 2f, Size.b(sz) / 2f)
        DrawScope.v1(
            drawScope,
            ColorTokens.s,
            width / 2f,
            center,
            null,
            120
        )
    }
}
