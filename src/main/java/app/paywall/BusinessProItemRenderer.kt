/*
 * Draws one entry of a plan's feature list as a lazy-list item: in text form for the BUSINESS_PRO
 * plan and as a row for every other plan.
 */
package app.paywall

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.billing.ProductPlan
import app.plan.PlanPresentationModel

class BusinessProItemRenderer(
    val this_: List<FeatureString>,
    val item: PlanPresentationModel,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        val viewModelStore = this_
        // The index must lie within the feature list, or get throws.
        val feature = viewModelStore.get(index)
        if (item.productPlan == ProductPlan.BUSINESS_PRO) {
            buildFeatureText(feature)
        } else {
            FeatureRow(feature)
        }
    }
}
