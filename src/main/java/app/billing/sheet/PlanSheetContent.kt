/*
 * Renders the upgrade dialog only while sheetVisible is true and the view model has current plan
 * details. The dialog receives the current plan, the selected plan and three callbacks. The
 * purchase callback sets sheetVisible to false itself, which removes this content on the next
 * recomposition.
 */
package app.billing.sheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.plan.PlanPresentationModel
import app.plan.ui.showUpgradeDialog
import androidx.compose.runtime.MutableState

class PlanSheetContent(
    val fragment: PlanSelector,
    val sheetVisible: MutableState<Boolean>,
    val planState: MutableState<PlanPresentationModel>,
) {
    @Composable
    operator fun invoke(modalBottomSheetScope: ColumnScope) {
        if (sheetVisible.value) {
            val vm = fragment.viewModel
            val plan = vm.currentPlanDetails
            if (plan != null) {
                val selectedPlan = planState.value
                val onDismiss = remember { ResetStateAction(sheetVisible) }
                // These callbacks are remembered with fragment as the key and read planState only
                // when they are called, so a new selection reaches them without rebuilding them.
                val eventTracker = remember(fragment) {
                    ScreenEventAction(
                        caseId = 0,
                        target = fragment,
                        state = planState,
                    )
                }
                val primaryAction = remember(fragment) {
                    PlanPurchaseAction(
                        fragment = fragment,
                        loading = sheetVisible,
                        planState = planState,
                    )
                }
                showUpgradeDialog(plan, selectedPlan, onDismiss, eventTracker, primaryAction)
            }
        }
    }
}
