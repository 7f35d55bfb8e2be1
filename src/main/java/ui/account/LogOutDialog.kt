/*
 * Composes the log-out confirmation dialog by hand against the Composer API. The outer restart
 * group holds the dialog, which gets a width capped by screen size, a cached dismiss request, a
 * button row lambda and a body text lambda. Each lambda checks its own change flags before it
 * emits content. When the group ends, a restart object holding the same arguments is registered,
 * so the runtime can run this function again by itself.
 */
package ui.account

import android.content.res.Configuration
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import java.util.Locale
import kotlin.math.min
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.unit.TextUnitKt
import androidx.compose.ui.unit.sp

fun showLogOutDialog(
    email: String,
    onDismiss: () -> Unit,
    onLogOutClick: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    // The group key has to stay constant between compositions so that the remembered slots and
    // skip checks below line up with the previous run.
    var c = composer.startRestartGroup(-1282275667)
    // Skips the body only when the masked change flags equal 146 and c.skipping allows skipping;
    // otherwise the dialog is rebuilt.
    if ((changed or (if (c.changed(email)) 4 else 2) or (if (c.changedInstance(onLogOutClick)) 256 else 128)) and 0x93 == 146 && c.skipping) {
        c.skipToGroupEnd()
    } else {
        val ca = AndroidCompositionLocals_androidKt.a_5
        // Integer division drops the remainder; a 600dp screen gives w = 100.
        val w = (c.K(ca) as Configuration).screenWidthDp / 6
        // The third argument is min(screenWidthDp - w, 560): 600dp gives 500, and 720dp gives 600
        // - capped to 560.
        val modifier = SizeKt.o(
            SizeKt.e(Modifier, 0.92F), 280, min(((c.K(ca) as Configuration).screenWidthDp - w).toFloat(), 560f)
        )
        val properties = app.ui.layout2.G_2(false, 3)
        c.startReplaceGroup(1573837170)
        // LogOutDialogDismissRequest is built without arguments and stored in the slot on first
        // composition only, so every recomposition passes the same instance.
        var remembered = c.rememberedValue()
        if (remembered === Composer.Empty) {
            remembered = LogOutDialogDismissRequest()
            c.updateRememberedValue(remembered)
        }
        val dismissRequest = remembered as () -> Unit
        c.endReplaceGroup()
        // The first content lambda emits a single layout node whose children are the dismiss
        // label, a 24-unit spacer and the log-out label.
        R.x_2.a(dismissRequest, ComposableLambdaKt.c(-1795144971, { 
            inner: Composer, changed2: Int ->
            if (changed2 and 3 == 2 && inner.skipping) {
                inner.skipToGroupEnd()
            } else {
                val m = PaddingKt.j(SizeKt.e(Modifier, 1.0F), 20, 8, 16, 18);
                val g = ColumnKt.a(Arrangement.b, Alignment.a_2.j, inner, 6)
                val i = inner.compoundKeyHash; val n = inner.currentCompositionLocalMap; val mod = ComposedModifierKt.d(inner, m)
                val s = ComposeUiNode.Constructor
                // A null inner.applier ends composition with a NullPointerException.
                if (inner.applier == null) { invalidApplier(); throw NullPointerException() }; inner.startReusableNode()
                if (inner.inserting) inner.createNode(s) else inner.useNode()
                Updater.a(inner, g, ComposeUiNode.SetMeasurePolicy)
                Updater.a(inner, n, ComposeUiNode.SetResolvedCompositionLocals)
                val fn = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only on insertion or when the stored value differs from
                // the current hash, which avoids redundant updates on recomposition.
                if (inner.inserting || inner.rememberedValue() != i) D.d0_2.b(i, inner, i, fn)
                Updater.a(inner, mod, ComposeUiNode.SetModifier)
                
                // Locale.ROOT keeps the uppercase result the same on every device locale, so
                // letters such as the Turkish dotted i stay unchanged.
                val s1 = StringResources_androidKt.b(inner, 2131951670).uppercase(Locale.ROOT)
                val dismissStyle = unnamed.Typography.dialogButtonText; val bld = TextUnitKt.c(0.1); val dismissSp = 16.sp
                // A tap on this label runs onDismiss through the modifier built from
                // ActionModifier.
                val cm = ComposedModifierKt.a(Modifier, NoInspectorInfo, ActionModifier(onDismiss))
                TextKt.b(s1, cm, 0L, 0L, null, bld, null, dismissSp, 0, false, 0, 0, null, dismissStyle, inner, 12582912, 6, 64380)

                SpacerKt.a(inner, SizeKt.t(Modifier, 24))

                val s2 = StringResources_androidKt.b(inner, 2131951704).uppercase(Locale.ROOT)
                val cr = unnamed.Typography.dialogActionText; val labelm = 14.sp; val bld2 = TextUnitKt.c(0.1); val labelc = 16.sp
                // A tap on the second label runs onLogOutClick through the LogOutClickAction
                // wrapper.
                val cm2 = ComposedModifierKt.a(Modifier, NoInspectorInfo, LogOutClickAction(onLogOutClick))
                TextKt.b(s2, cm2, 0L, labelm, null, bld2, null, labelc, 0, false, 0, 0, null, cr, inner, 12585984, 6, 64372)
                inner.endNode()
            }
        }, c), modifier, AccountComposables2.contentLambda, ComposableLambdaKt.c(1682513464, { inner2: Composer, ch3: Int ->
            if (ch3 and 3 == 2 && inner2.skipping) {
                inner2.skipToGroupEnd()
            } else {
                // The body string is formatted with the email as its only argument.
                val s1 = StringResources_androidKt.a(2131952407, arrayOf(email), inner2)
                val bodyStyle = unnamed.Typography.dialogBodyText
                TextKt.b(s1, null, ColorKt.e(0.6F), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, inner2, 384, 0, 65530)
            }
        }, c), null, 0L, 0L, properties, c, 100690998, 224)
    }
    // endRestartGroup returns null when nothing in the group read state. In that case no restart
    // callback is stored.
    val endRestartGroup = c.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.d = LogOutDialogRestart(changed, email, onDismiss, onLogOutClick)
    }
}
