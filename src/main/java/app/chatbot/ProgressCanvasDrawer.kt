package app.chatbot

import app.messages.PackedFloatUtils

class ProgressCanvasDrawer(private val progress: W.H1_2<Float>) : (r0.e_2) -> Unit {
    override fun invoke(drawScope: r0.e_2) {
        val sz = drawScope.j()
        val width = o0.i_2.d(sz) * progress.value
        // Center is half of each size component, packed into one value.
        val center = PackedFloatUtils.pack(o0.i_2.d(sz) / 2f, o0.i_2.b(sz) / 2f)
        // Scales with progress.value: if d(sz) is 400 at 0.5, width is 200 and 100 is passed.
        r0.e_2.v1(
            drawScope,
            ColorTokens.s,
            width / 2f,
            center,
            null,
            120
        )
    }
}
