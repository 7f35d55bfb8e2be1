package app.ui.buttons

import R.U4_2
import b1.h_2
import unnamed.AppTypography

/**
 * Button content that draws text in buttonStyle; scope is never read.
 */
class ButtonLabel(
    val text: String
) : Pf.n_2<D.a0_2, W.n_2, Int, Unit> {
    override fun invoke(scope: D.a0_2, composer: W.n_2, i: Int) {
        // Skip when nothing changed
        if ((i and 0x11) == 16 && composer.i()) {
            composer.C()
        } else {
            val f = 16f
            // 16f fills the first and third padding slots of f_2.k, with 0 in the second and
            // fourth.
            val modifier = androidx.compose.foundation.layout.f_2.k(androidx.compose.ui.d_2.a_2.a, f, 0.0f, f, 0.0f, 10)
            val style = AppTypography.buttonStyle
            val align = h_2(3)
            U4_2.b(
                text,
                modifier,
                0L,
                0L,
                null,
                0L,
                align,
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                composer,
                48,
                0,
                65020
            )
        }
    }
}
