/*
 * Composes one plan row of the lazy list for a given index. It first works out which of its inputs
 * changed so the row can be skipped, then builds or reuses two remembered callbacks: a selection
 * handler that captures this row's index, and an expand tracker. Both callbacks are passed to
 * showPlanItem together with the plan, its selected flag and the period type.
 */
package app.billing.sheet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.plan.PlanPresentationModel
import app.plan.SubscriptionPeriod
import kotlinx.coroutines.CoroutineScope

class PlanItemContent(
    private val plans: List<PlanPresentationModel>,
    private val fragment: PlanSelector,
    private val scope: CoroutineScope,
    private val handler: LazyListState,
    private val isAnnual: MutableState<Boolean>,
    private val selectedPlan: MutableState<PlanPresentationModel>
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var flags = changed
        // If the caller has not settled whether itemScope changed, it is checked here and the
        // flags get 4 for changed or 2 for unchanged. Index is handled the same way with 32 or 16.
        if (changed and 0x6 == 0) {
            flags = changed or if (composer.changed(itemScope)) 4 else 2
        }
        if (changed and 0x30 == 0) {
            flags = flags or if (composer.changed(index)) 32 else 16
        }
        // Skipping needs itemScope reported unchanged (2), index reported unchanged (16) and the
        // 0x80 bit set. 146 is 128 + 16 + 2.
        if (flags and 0x93 == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val planData = plans[index]
        composer.startReplaceableGroup(-954917907)
        val type = if (PlanSelector.readFlagBoxed(isAnnual))
            SubscriptionPeriod.Yearly.INSTANCE
        else
            SubscriptionPeriod.Monthly.INSTANCE
        val isSelected = planData.isSelected
        composer.startReplaceableGroup(1631771976)
        val changed1 = composer.changed(fragment)
        val changed2 = composer.changedInstance(scope)
        val changed3 = composer.changed(handler)
        // The index only needs a fresh check when its change state is still unknown
        val changed4 = (((flags and 0x70) xor 0x30) > 32 && composer.changed(index)) || (flags and 0x30) == 32
        var newVal = composer.rememberedValue()
        val needsUpdate = changed1 or changed2 or changed3 or changed4
        // The handler is rebuilt whenever the fragment, scope, list state or index changed, so the
        // index it captures for scrolling always matches this row.
        if (needsUpdate || newVal == Composer.Empty) {
            newVal = PlanSelectedHandler(
                fragment, scope, selectedPlan, isAnnual, handler, index
            )
            composer.updateRememberedValue(newVal)
        }
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(1631787246)
        val changed5 = composer.changed(fragment)
        var expandedVal = composer.rememberedValue()
        // The expand tracker depends only on the fragment, so it is rebuilt only when the fragment
        // changes or on first composition.
        if (changed5 || expandedVal == Composer.Empty) {
            expandedVal = PlanExpandTracker(fragment, isAnnual)
            composer.updateRememberedValue(expandedVal)
        }
        composer.endReplaceableGroup()
        fragment.showPlanItem(
            planData,
            isSelected,
            type,
            newVal as Function2<PlanPresentationModel, Boolean, Unit>,
            expandedVal as Function2<PlanPresentationModel, Boolean, Unit>,
            composer,
            0
        )
        composer.endReplaceableGroup()
    }
}
