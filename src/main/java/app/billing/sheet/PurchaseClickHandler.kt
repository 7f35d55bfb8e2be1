/*
 * Handles the purchase button. It either only requests closing, or sets the billing period from
 * isAnnual and starts a subscription for the selected plan through the fragment's activity.
 */
package app.billing.sheet

import androidx.compose.runtime.MutableState
import app.billing.BillingPeriod
import app.plan.PlanPresentationModel

class PurchaseClickHandler(
    private val fragment: PlanSelector,
    private val purchaseState: MutableState<PlanPresentationModel>,
    private val isAnnual: MutableState<Boolean>,
    private val closeRequested: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        // When canDowngrade returns true for the chosen plan, no purchase starts. Only
        // closeRequested is set, and the handler returns.
        if (viewModel.canDowngrade(purchaseState.value)) {
            closeRequested.value = true
            return
        }
        val purchaseViewModel = fragment.viewModel
        purchaseViewModel.selectPeriod(
            if (
                PlanSelector.readFlagBoxed(isAnnual)
            ) BillingPeriod.ANNUAL else BillingPeriod.MONTHLY
        )
        purchaseViewModel
            .subscribe(fragment.requireActivity(), purchaseState.value)
    }
}
