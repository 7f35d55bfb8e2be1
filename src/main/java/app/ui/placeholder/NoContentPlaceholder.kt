/*
 * Emits an empty-content placeholder by building two nested layout nodes directly on the composer.
 * The outer node takes its measure policy from BoxKt.e. The inner node is aligned through
 * BoxScopeInstance with Alignment.a_2.e and holds an image resource, a spacer and a centered
 * string resource. The whole body sits in a restart group, and a NoContentRecompose is attached to
 * the scope that closes it.
 */
@file:JvmName("NoContentPlaceholder")

package app.ui.placeholder

import androidx.compose.foundation.layout.HorizontalAlignElement
import unnamed.AppTypography
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.style.TextAlign

/**
 * When i is 0 and the composer is skipping, the body is skipped; in every other case both nodes
 * are emitted again.
 */
fun renderNoContent(composer: Composer, i: Int) {
    // The restart group opened here is closed by endRestartGroup on both branches; without that,
    // the composer's group nesting would not match.
    val restartComposer = composer.startRestartGroup(125708172)
    if (i == 0 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        val companion = Modifier
        val modifier = SizeKt.c(companion, 1.0f)
        val measure = BoxKt.e(Alignment.a_2.a, false)
        // The key hash, composition locals and materialized modifier are captured before the node
        // starts and applied to it by the Updater calls below.
        val compoundKeyHash = restartComposer.compoundKeyHash
        val localMap = restartComposer.currentCompositionLocalMap
        val materialized = ComposedModifierKt.d(restartComposer, modifier)
        val constructor = ComposeUiNode.Constructor
        restartComposer.startReusableNode()
        // On first composition a new node is built from ComposeUiNode.Constructor; otherwise the
        // existing node is reused, and the updates below refresh its measure policy, locals, key
        // hash and modifier.
        if (restartComposer.inserting) {
            restartComposer.createNode(constructor)
        } else {
            restartComposer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater.a(restartComposer, measure, setMeasurePolicy)
        val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
        Updater.a(restartComposer, localMap, setLocalMap)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only when inserting or when the remembered value differs, so an
        // unchanged node skips that update.
        if (restartComposer.inserting || restartComposer.rememberedValue() != compoundKeyHash) {
            com.google.firebase.f_2.a(compoundKeyHash, restartComposer, compoundKeyHash, setCompositeKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater.a(restartComposer, materialized, setModifier)

        // Centered column holding the image and the message
        val columnModifier = SizeKt.e(companion, 1.0f)
        val center = Alignment.a_2.e
        val alignedColumn = BoxScopeInstance.a.a(columnModifier, center)
        val columnMeasure = RowKt.a(Arrangement.c, Alignment.a_2.m, restartComposer, 0)
        val columnKeyHash = restartComposer.compoundKeyHash
        val columnLocalMap = restartComposer.currentCompositionLocalMap
        val columnMaterialized = ComposedModifierKt.d(restartComposer, alignedColumn)
        // The inner node repeats the outer node's create-or-reuse and update steps, reusing the
        // same constructor and setter references.
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(constructor)
        } else {
            restartComposer.useNode()
        }
        Updater.a(restartComposer, columnMeasure, setMeasurePolicy)
        Updater.a(restartComposer, columnLocalMap, setLocalMap)
        if (restartComposer.inserting || restartComposer.rememberedValue() != columnKeyHash) {
            com.google.firebase.f_2.a(columnKeyHash, restartComposer, columnKeyHash, setCompositeKeyHash)
        }
        Updater.a(restartComposer, columnMaterialized, setModifier)

        val centerHorizontally = Alignment.a_2.n
        // The image and the text are both placed with HorizontalAlignElement built from
        // Alignment.a_2.n.
        val painter = PainterResources_androidKt.a(2131231560, restartComposer, 0)
        ImageKt.a(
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
        // A spacer sized through SizeKt.g with 24f sits between the image and the message.
        SpacerKt.a(restartComposer, SizeKt.g(companion, 24f))
        val text = StringResources_androidKt.b(restartComposer, 2131952678)
        val style = AppTypography.bodyMedium
        TextKt.b(
            text,
            HorizontalAlignElement(centerHorizontally),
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
        // The two endNode calls close the inner node first, then the outer one, matching the two
        // startReusableNode calls above.
        restartComposer.endNode()
        restartComposer.endNode()
    }
    // When endRestartGroup returns a scope, a NoContentRecompose instance is stored in it.
    val recomposeScope = restartComposer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.d = NoContentRecompose()
    }
}
