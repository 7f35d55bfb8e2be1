package app.billing.sheet

import app.plan.PlanPresentationModel
import androidx.compose.runtime.MutableState

class PlanPurchaseAction(
    val fragment: PlanSelector,
    val loading: MutableState<Boolean>,
    val planState: MutableState<PlanPresentationModel>,
) : () -> Unit {
    override fun invoke() {
        // Cleared before the sheet is dismissed and subscribe runs, so it stays false even if either throws.
        loading.value = false
        val self = fragment
        self.dismiss()
        self.viewModel.subscribe(self.requireActivity(), planState.value)
    }
}
