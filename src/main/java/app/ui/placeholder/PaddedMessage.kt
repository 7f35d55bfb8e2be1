@file:JvmName("PaddedMessage")

package app.ui.placeholder

import D.O_2
import unnamed.AppTypography
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.style.TextAlign

/**
 * Draws one centered text line in a full-width box that applies paddingValues.
 */
fun renderPaddedMessage(paddingValues: O_2, composer: Composer, i: Int) {
    val restartComposer = composer.startRestartGroup(305446899)
    val dirty = if ((i and 6) == 0) (if (restartComposer.changed(paddingValues)) 4 else 2) or i else i
    // Only dirty and 3 equal to 2 can take the skip path, so dirty = 4 always draws.
    if ((dirty and 3) == 2 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        val companion = Modifier
        val modifier = PaddingKt.f(SizeKt.c(companion, 1.0f), paddingValues)
        val measure = BoxKt.e(Alignment.a_2.a, false)
        val compoundKeyHash = restartComposer.compoundKeyHash
        val localMap = restartComposer.currentCompositionLocalMap
        val materialized = ComposedModifierKt.d(restartComposer, modifier)
        val constructor = ComposeUiNode.Constructor
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(constructor)
        } else {
            restartComposer.useNode()
        }
        Updater.a(restartComposer, measure, ComposeUiNode.SetMeasurePolicy)
        Updater.a(restartComposer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (restartComposer.inserting || restartComposer.rememberedValue() != compoundKeyHash) {
            com.google.firebase.f_2.a(compoundKeyHash, restartComposer, compoundKeyHash, setCompositeKeyHash)
        }
        Updater.a(restartComposer, materialized, ComposeUiNode.SetModifier)
        val text = StringResources_androidKt.b(restartComposer, 2131952662)
        val style = AppTypography.bodyMedium
        val textModifier = PaddingKt.i(companion, 16f, 0.0f, 2)
        val center = Alignment.a_2.e
        TextKt.b(
            text,
            BoxScopeInstance.a.a(textModifier, center),
            0L,
            0L,
            null,
            0L,
            TextAlign(3),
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
        restartComposer.endNode()
    }
    val recomposeScope = restartComposer.endRestartGroup()
    if (recomposeScope != null) {
        // The rerun lambda captures paddingValues and i, so a later rerun gets the same inputs.
        recomposeScope.d = PaddedMessageRecompose(paddingValues, i)
    }
}
