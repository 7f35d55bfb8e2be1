/*
 * Picks what the plan section shows as a lazy-list item: the fragment's footer note when the given
 * plan is BUSINESS_PRO, and its plan benefits for any other plan.
 */
package app.paywall

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.billing.ProductPlan
import app.plan.PlanPresentationModel

class PlanActionsItem(
    val this_: PaywallFragment,
    val planCardIndex: PlanPresentationModel,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        val productPlan = planCardIndex.productPlan
        if (productPlan == ProductPlan.BUSINESS_PRO) {
            this_.showFooterNote()
        } else {
            this_.showPlanBenefits()
        }
    }
}
