/*
 * Click callback for a plan card: it does nothing while the paywall reports its bound plan as
 * locked, and otherwise sends that plan and the annual toggle's current value to onPlanSelected.
 */
package app.billing.sheet

import androidx.compose.runtime.MutableState
import app.plan.PlanPresentationModel

internal class PlanSelectionHandler(
    private val viewModel: PlanUpgradeViewModel,
    private val plan: PlanPresentationModel,
    private val onPlanSelected: (plan: PlanPresentationModel, isAnnual: Boolean) -> Unit,
    private val isAnnual: MutableState<Boolean>,
) : (PlanPresentationModel) -> Unit {
    override fun invoke(it: PlanPresentationModel) {
        if (viewModel.paywallViewModel.isPlanLocked(plan)) return
        val isAnnualSelected = isAnnual.value
        onPlanSelected(plan, isAnnualSelected)
    }
}
