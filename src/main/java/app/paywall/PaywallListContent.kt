package app.paywall

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.plan.PlanPresentationModel

class  PaywallListContent(private val fragment: PaywallFragment, private val uiState: PlanPresentationModel) :
    Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        with(lazyColumn) {
            // The order is fixed: the actions header first, then one item per plan, then the
            // preview item last.
            item(
                content = composableLambdaInstance(1575956141, true,  PlanActionsItem(fragment, uiState))
            )
            // Passes false here; CurrentPlanContent passes true for the current-plan list.
            val planItems = fragment.buildPlanList(uiState.productPlan, false)
            items(planItems.size, null, contentType = ItemKeyGetter(planItems),
                itemContent = composableLambdaInstance(-1091073711, true,  BusinessProItemRenderer(planItems, uiState)))
            item(content = PaywallPreviews.previewContent)
        }
    }


}
