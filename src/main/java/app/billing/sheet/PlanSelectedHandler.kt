/*
 * Handles a tap on a plan row. It stores the plan in the shared selected-plan state, which also
 * retitles the header. It then passes the period from isAnnual and the plan's product plan to the
 * view model, and scrolls the list toward this row.
 */
package app.billing.sheet

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.billing.BillingPeriod
import app.plan.PlanPresentationModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

class PlanSelectedHandler(
    private val fragment: PlanSelector,
    private val scope: CoroutineScope,
    private val selectedPlan: MutableState<PlanPresentationModel>,
    private val isAnnual: MutableState<Boolean>,
    private val handler: LazyListState,
    private val index: Int
) : (PlanPresentationModel, Boolean) -> Unit {
    override fun invoke(selectedPlanData: PlanPresentationModel, skipScroll: Boolean) {
        selectedPlan.value = selectedPlanData
        val viewModel = fragment.viewModel
        val period = if (PlanSelector.readFlagBoxed(isAnnual)) BillingPeriod.ANNUAL else BillingPeriod.MONTHLY
        val productPlan = selectedPlanData.productPlan

        // The period is set before the plan, in this order.
        viewModel.selectPeriod(period)
        viewModel.selectPlan(productPlan)

        // The scroll runs in a coroutine on the given scope, so the handler returns before the
        // animation ends.
        scope.launch(block = ScrollToNextItem(state = this.handler, index = this.index))
    }
}
