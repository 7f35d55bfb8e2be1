/*
 * Fills a lazy list for a subscriber who already has a plan. It adds one card for each plan entry
 * that the fragment builds, then one title item.
 */
package app.paywall

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.monetization2.CurrentPlan

class CurrentPlanContent(private val currentPlan: CurrentPlan, private val fragment: PaywallFragment) :
    Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        with(lazyColumn) {
            val items = fragment.buildPlanList(currentPlan.plan.productPlan, true)
            items(items.size, null, contentType = PlanIndexLookup(items),
                itemContent = composableLambdaInstance(-1091073711, true, PlanCardItem(items))
            )
            // This is added after the items call, so the title renders below the cards rather than
            // above them.
            item(
                content = composableLambdaInstance(-708455410, true, PlanTitleItem(currentPlan, fragment))
            )
        }
    }
}
