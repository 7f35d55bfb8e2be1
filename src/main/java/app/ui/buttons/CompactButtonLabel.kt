package app.ui.buttons

import R.U4_2
import b1.h_2
import unnamed.AppTypography

/**
 * Same shape as ButtonLabel, but it uses labelMediumStyle and fixed padding on all four sides, and
 * passes 0 instead of 48.
 */
class CompactButtonLabel(
    val text: String
) : Pf.n_2<D.a0_2, W.n_2, Int, Unit> {
    override fun invoke(scope: D.a0_2, composer: W.n_2, i: Int) {
        // Skip when nothing changed
        if ((i and 0x11) == 16 && composer.i()) {
            composer.C()
        } else {
            val padding = 13f
            val textPadding = 6f
            val textPadding2 = 7f
            // Padding is 13 on the first and third sides, 6 on the second and 7 on the fourth, so
            // those two sides differ by 1.
            val modifier = androidx.compose.foundation.layout.f_2.j(androidx.compose.ui.d_2.a_2.a, padding, textPadding, padding, textPadding2)
            val labelStyle = AppTypography.labelMediumStyle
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
                labelStyle,
                composer,
                0,
                0,
                65020
            )
        }
    }
}
