package app.ui.placeholder

import R.U4_2
import W.M1_2
import W.n_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.g_2
import b1.h_2
import unnamed.AppTypography
import y.d0_2

/**
 * Draws a full-width box holding a centered column with an image, a gap built from 24f, and a
 * message line.
 */
fun renderNoContent(composer: n_2, i: Int) {
    val restartComposer = composer.h(125708172)
    // Unlike the other renderers here, any nonzero i rules out the skip path.
    if (i == 0 && restartComposer.i()) {
        restartComposer.C()
    } else {
        val companion = androidx.compose.ui.d_2.a_2.a
        val modifier = g_2.c(companion, 1.0f)
        val measure = D.f_2.e(i0.b_2.a_2.a, false)
        val compoundKeyHash = restartComposer.P
        val localMap = restartComposer.P()
        val materialized = androidx.compose.ui.c_2.d(restartComposer, modifier)
        val constructor = H0.g_2.a_2.b
        restartComposer.A()
        // O picks B(constructor) over n(); the same constructor serves both the outer box and the
        // column.
        if (restartComposer.O) {
            restartComposer.B(constructor)
        } else {
            restartComposer.n()
        }
        val setMeasurePolicy = H0.g_2.a_2.e_4
        M1_2.a(restartComposer, measure, setMeasurePolicy)
        val setLocalMap = H0.g_2.a_2.d_4
        M1_2.a(restartComposer, localMap, setLocalMap)
        val setCompositeKeyHash = H0.g_2.a_2.f_4
        if (restartComposer.O || restartComposer.v() != compoundKeyHash) {
            com.google.firebase.f_2.a(compoundKeyHash, restartComposer, compoundKeyHash, setCompositeKeyHash)
        }
        val setModifier = H0.g_2.a_2.c
        M1_2.a(restartComposer, materialized, setModifier)

        // Centered column holding the image and the message
        val columnModifier = g_2.e(companion, 1.0f)
        val center = i0.b_2.a_2.e
        val alignedColumn = androidx.compose.foundation.layout.b_2.a.a(columnModifier, center)
        val columnMeasure = D.n_2.a(D.b_2.c, i0.b_2.a_2.m, restartComposer, 0)
        val columnKeyHash = restartComposer.P
        val columnLocalMap = restartComposer.P()
        val columnMaterialized = androidx.compose.ui.c_2.d(restartComposer, alignedColumn)
        // The column reuses the measure, local map, key hash and modifier setters captured for the
        // outer box.
        restartComposer.A()
        if (restartComposer.O) {
            restartComposer.B(constructor)
        } else {
            restartComposer.n()
        }
        M1_2.a(restartComposer, columnMeasure, setMeasurePolicy)
        M1_2.a(restartComposer, columnLocalMap, setLocalMap)
        // The key hash setter runs when O is set or v() differs from columnKeyHash.
        if (restartComposer.O || restartComposer.v() != columnKeyHash) {
            com.google.firebase.f_2.a(columnKeyHash, restartComposer, columnKeyHash, setCompositeKeyHash)
        }
        M1_2.a(restartComposer, columnMaterialized, setModifier)

        val centerHorizontally = i0.b_2.a_2.n
        val painter = M0.d_2.a(2131231560, restartComposer, 0)
        // "No content" is passed as the image's description text.
        d0_2.a(
            painter,
            "No content",
            HorizontalAlignElement(centerHorizontally),
            null,
            null,
            0.0f,
            null,
            restartComposer,
            48,
            120
        )
        D.e0_2.a(restartComposer, g_2.g(companion, 24f))
        val text = M0.i_2.b(restartComposer, 2131952678)
        val style = AppTypography.bodyMedium
        U4_2.b(
            text,
            HorizontalAlignElement(centerHorizontally),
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
        // There is one T(true) for each of the two A() calls above, closing the inner column first
        // and then the outer box.
        restartComposer.T(true)
        restartComposer.T(true)
    }
    val recomposeScope = restartComposer.V()
    if (recomposeScope != null) {
        recomposeScope.d = NoContentRecompose()
    }
}
