package app.billing.sheet

import M.s1_2
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class DrawBehindBorder(
    val brushState: State<Color>,
) : (DrawScope) -> Unit {
    /**
     * brushState is read on every draw, not captured when this is constructed.
     */
    override fun invoke(e: DrawScope) {
        with(e) {
            val mid = i1(7)
            DrawScope.Q0(this, brushState.value.a, s1_2.a(mid, mid), 246)
        }
    }
}
