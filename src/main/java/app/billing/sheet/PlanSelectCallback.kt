package app.billing.sheet

import W.w0_2
import app.plan.PlanPresentationModel

class PlanSelectCallback(
    val owner: PlanSelector,
    val plan: PlanPresentationModel,
    val onResult: (PlanPresentationModel, Boolean) -> Unit,
    val flagState: w0_2<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val isUpgrade = owner.getViewModel().canUpgradeTo(plan)
        // When canUpgradeTo returns true, nothing happens; onResult runs only for other plans.
        if (!isUpgrade) {
            onResult(plan, readFlag(flagState))
        }
    }
}
