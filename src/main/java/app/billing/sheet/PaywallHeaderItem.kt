/*
 * Emits the paywall list's header: an outer layout node holding a title, and inside it a second
 * node with the billing-cycle toggle, a spacer and a subtitle built from the price label. The
 * title reads the shared selected-plan state first, so choosing another plan recomposes the header
 * with that plan's title. The toggle's click handler is remembered and rebuilt only when the
 * fragment changes. Nodes are started, configured and ended in nested order.
 */
package app.billing.sheet

import D.d0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.plan.PlanPresentationModel
import app.textfield.TextFieldKt
import unnamed.Typography
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.unit.sp

class PaywallHeaderItem(
    private val fragment: PlanSelector,
    private val selectedPlan: MutableState<PlanPresentationModel>,
    private val priceLabel: String,
    private val isAnnual: MutableState<Boolean>
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // When the change bits report nothing new and the composer may skip, the whole body is
        // skipped and the nodes emitted earlier stay as they are.
        if ((changed and 0x11 == 16) && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Outer layout node holding the title and the billing cycle row
        val headerMeasure = RowKt.a(
            Arrangement.c,
            Alignment.a_2.n,
            composer,
            48,
        )
        // The key hash, composition locals and modifier are captured before the node starts and
        // then written into it by the setter calls below.
        val headerCompositeKey = composer.compositeKeyHash
        val headerLocalMap = composer.currentCompositionLocalMap
        val headerModifier = ComposedModifierKt.d(composer, Modifier.Companion)
        val extra = ComposeUiNode.Constructor
        // A node can only be emitted with an applier. Without one, invalidApplier is called and a
        // NullPointerException is thrown, so nothing below runs.
        if (composer.applier == null) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        // On first composition a new node is created with the ComposeUiNode constructor. On
        // recomposition the existing node is reused instead.
        if (composer.inserting) {
            composer.createNode(extra)
        } else {
            composer.useNode()
        }
        Updater.a(
            composer,
            headerMeasure,
            ComposeUiNode.SetMeasurePolicy,
        )
        Updater.a(
            composer,
            headerLocalMap,
            ComposeUiNode.SetResolvedCompositionLocals,
        )
        // This branch runs only on first insertion or when the remembered value differs from the
        // current hash, so an unchanged hash is not written again.
        if (composer.inserting || composer.rememberedValue() != headerCompositeKey) {
            d0_2.b(
                headerCompositeKey,
                composer,
                headerCompositeKey,
                ComposeUiNode.SetCompositeKeyHash,
            )
        }
        Updater.a(
            composer,
            headerModifier,
            ComposeUiNode.SetModifier,
        )
        // The selected plan's title wins over the "title" argument
        var title: String? = selectedPlan.value.title
        if (title == null) {
            title = fragment.arguments?.getString("title")
        }
        composer.startReplaceableGroup(-267487998)
        // When the plan has no title and the arguments hold no "title" entry, or there are no
        // arguments, the string resource is used. This fallback sits in its own replaceable group.
        val headerTitle = title ?: StringResources_androidKt.b(composer, 2131952521)
        composer.endReplaceableGroup()
        TextFieldKt.TextLabel(
            headerTitle,
            null,
            0.0f,
            24.sp,
            0L,
            0L,
            0L,
            3,
            0L,
            3,
            null,
            Typography.h1,
            2,
            composer,
            3072,
            1575936,
            22518,
        )
        val columnMod = PaddingKt.i(
            SizeKt.e(Modifier.Companion, 1.0f),
            20,
            0.0f,
            2,
        )
        val columnMeasure = ColumnKt.a(
            Arrangement.e,
            Alignment.a_2.k,
            composer,
            0x36,
        )
        // The inner node repeats the outer node's setup. Because it starts before the outer node
        // ends, it becomes the outer node's child and follows the title.
        val startCompositeKey = composer.compositeKeyHash
        val localScope = composer.currentCompositionLocalMap
        val columnMod2 = ComposedModifierKt.d(composer, columnMod)
        if (composer.applier == null) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(extra)
        } else {
            composer.useNode()
        }
        Updater.a(
            composer,
            columnMeasure,
            ComposeUiNode.SetMeasurePolicy,
        )
        Updater.a(
            composer,
            localScope,
            ComposeUiNode.SetResolvedCompositionLocals,
        )
        if (composer.inserting || composer.rememberedValue() != startCompositeKey) {
            d0_2.b(
                startCompositeKey,
                composer,
                startCompositeKey,
                ComposeUiNode.SetCompositeKeyHash,
            )
        }
        Updater.a(
            composer,
            columnMod2,
            ComposeUiNode.SetModifier,
        )
        val showAnnual = PlanSelector.readFlagBoxed(isAnnual)
        composer.startReplaceableGroup(-961114433)
        // The handler is kept across recompositions and rebuilt only when the fragment changes or
        // nothing has been remembered yet, so showToggle gets the same instance for the same
        // fragment.
        val changedCheck = composer.changed(fragment)
        var rememberedVal = composer.rememberedValue()
        if (changedCheck || rememberedVal == Composer.Empty) {
            rememberedVal = AnnualToggleHandler(fragment, isAnnual)
            composer.updateRememberedValue(rememberedVal)
        }
        val toggleHandler = rememberedVal as () -> Unit
        composer.endReplaceableGroup()
        fragment.showToggle(showAnnual, toggleHandler, composer, 0)
        SpacerKt.a(
            composer,
            SizeKt.t(
                Modifier.Companion,
                6,
            ),
        )
        val subtitleStyle = Typography.subtitle
        // The subtitle is a formatted string resource with priceLabel as its only argument.
        TextKt.b(
            StringResources_androidKt.a(
                2131952520,
                arrayOf<Any>(priceLabel as Any),
                composer,
            ),
            null,
            0L,
            0L,
            null,
            0L,
            null,
            0L,
            2,
            false,
            0,
            0,
            null,
            subtitleStyle,
            composer,
            0,
            48,
            0xF7FE,
        )
        // The first endNode closes the inner node and the second closes the outer one, matching
        // the two startReusableNode calls in reverse order.
        composer.endNode()
        composer.endNode()
    }
}
