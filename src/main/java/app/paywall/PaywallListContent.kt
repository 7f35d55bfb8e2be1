/*
 * Fills the paywall's lazy list when offering plans. An actions item comes first, then one
 * rendered item for each plan entry, then a fixed preview item.
 */
package app.paywall

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.plan.PlanPresentationModel

class  PaywallListContent(private val fragment: PaywallFragment, private val uiState: PlanPresentationModel) :
    Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        with(lazyColumn) {
            item(
                content = { PlanActionsItem(fragment, uiState)(this) }
            )
            // The false flag differs from the true that CurrentPlanContent passes. An empty list
            // adds no rows, which leaves only the actions and preview items.
            val planItems = fragment.buildPlanList(uiState.productPlan, false)
            items(planItems.size, null, contentType = ItemKeyGetter(planItems),
                itemContent = { BusinessProItemRenderer(planItems, uiState)(this, it) })
            item(content = PaywallPreviews.previewContent)
        }
    }


}
