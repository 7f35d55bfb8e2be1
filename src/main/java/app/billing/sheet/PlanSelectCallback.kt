/*
 * Reports the plan and readFlag(flagState) to onResult only when the view model's canUpgradeTo
 * returns false for that plan; otherwise invoking it does nothing.
 */
package app.billing.sheet

import app.plan.PlanPresentationModel
import androidx.compose.runtime.MutableState

class PlanSelectCallback(
    val owner: PlanSelector,
    val plan: PlanPresentationModel,
    val onResult: (PlanPresentationModel, Boolean) -> Unit,
    val flagState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val isUpgrade = owner.viewModel.canUpgradeTo(plan)
        if (!isUpgrade) {
            onResult(plan, readFlag(flagState))
        }
    }
}
