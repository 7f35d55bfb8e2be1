package app.ui.buttons

import K3.A_2
import Q0.M_2

class OutlinedButtonContent(
    val text: String,
    val color: Long,
    val borderWidth: Int,
    val textStyle: M_2
) : Pf.n_2<D.a0_2, W.n_2, Int, Unit> {
    /**
     * Draws the label through A_2.a using text, color, borderWidth and textStyle; scope is never
     * read.
     */
    override fun invoke(scope: D.a0_2, composer: W.n_2, i: Int) {
        // Skip when nothing changed
        if ((i and 0x11) == 16 && composer.i()) {
            composer.C()
        } else {
            A_2.a(
                text,
                null,
                0.0f,
                color,
                0L,
                0L,
                0L,
                3,
                0L,
                borderWidth,
                null,
                textStyle,
                0,
                composer,
                0,
                0,
                88054
            )
        }
    }
}
