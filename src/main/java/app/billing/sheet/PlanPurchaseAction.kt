package app.billing.sheet

import W.w0_2
import app.plan.PlanPresentationModel

class PlanPurchaseAction(
    val fragment: PlanSelector,
    val loading: w0_2<Boolean>,
    val planState: w0_2<PlanPresentationModel>,
) : () -> Unit {
    override fun invoke() {
        // Cleared before hideSheet and subscribe, so it stays false even if either throws.
        loading.value = false
        val self = fragment
        self.hideSheet()
        self.getViewModel().subscribe(self.requireActivity(), planState.value)
    }
}
