package app.ui.placeholder

import D.O_2
import R.U4_2
import W.M1_2
import W.n_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.g_2
import b1.h_2
import unnamed.AppTypography

/**
 * Draws one centered text line in a full-width box that applies paddingValues.
 */
fun renderPaddedMessage(paddingValues: O_2, composer: n_2, i: Int) {
    val restartComposer = composer.h(305446899)
    val dirty = if ((i and 6) == 0) (if (restartComposer.I(paddingValues)) 4 else 2) or i else i
    // Only dirty and 3 equal to 2 can take the skip path, so dirty = 4 always draws.
    if ((dirty and 3) == 2 && restartComposer.i()) {
        restartComposer.C()
    } else {
        val companion = androidx.compose.ui.d_2.a_2.a
        val modifier = f_2.f(g_2.c(companion, 1.0f), paddingValues)
        val measure = D.f_2.e(i0.b_2.a_2.a, false)
        val compoundKeyHash = restartComposer.P
        val localMap = restartComposer.P()
        val materialized = androidx.compose.ui.c_2.d(restartComposer, modifier)
        val constructor = H0.g_2.a_2.b
        restartComposer.A()
        if (restartComposer.O) {
            restartComposer.B(constructor)
        } else {
            restartComposer.n()
        }
        M1_2.a(restartComposer, measure, H0.g_2.a_2.e_4)
        M1_2.a(restartComposer, localMap, H0.g_2.a_2.d_4)
        val setCompositeKeyHash = H0.g_2.a_2.f_4
        if (restartComposer.O || restartComposer.v() != compoundKeyHash) {
            com.google.firebase.f_2.a(compoundKeyHash, restartComposer, compoundKeyHash, setCompositeKeyHash)
        }
        M1_2.a(restartComposer, materialized, H0.g_2.a_2.c)
        val text = M0.i_2.b(restartComposer, 2131952662)
        val style = AppTypography.bodyMedium
        val textModifier = f_2.i(companion, 16f, 0.0f, 2)
        val center = i0.b_2.a_2.e
        U4_2.b(
            text,
            androidx.compose.foundation.layout.b_2.a.a(textModifier, center),
            0L,
            0L,
            null,
            0L,
            h_2(3),
            0L,
            0,
            false,
            0,
            0,
            null,
            style,
            restartComposer,
            0,
            0,
            65020
        )
        restartComposer.T(true)
    }
    val recomposeScope = restartComposer.V()
    if (recomposeScope != null) {
        // The rerun lambda captures paddingValues and i, so a later rerun gets the same inputs.
        recomposeScope.d = PaddedMessageRecompose(paddingValues, i)
    }
}
