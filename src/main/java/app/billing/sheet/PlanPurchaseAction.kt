package app.billing.sheet

import app.plan.PlanPresentationModel
import androidx.compose.runtime.MutableState

class PlanPurchaseAction(
    val fragment: PlanSelector,
    val loading: MutableState<Boolean>,
    val planState: MutableState<PlanPresentationModel>,
) : () -> Unit {
    override fun invoke() {
        // Cleared before hideSheet and subscribe, so it stays false even if either throws.
        loading.value = false
        val self = fragment
        self.hideSheet()
        self.getViewModel().subscribe(self.requireActivity(), planState.value)
    }
}
