/*
 * Fills the paywall lazy column. It adds one header item first and then one row per plan, keyed by
 * product id. All rows share the same selected-plan and isAnnual states, coroutine scope and list
 * state, so a tap in any row updates the header and scrolls the same list.
 */
package app.billing.sheet

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.plan.PlanPresentationModel
import androidx.compose.runtime.internal.ComposableLambdaImpl
import kotlinx.coroutines.CoroutineScope

class PlansLazyListBuilder(
    private val plans: List<PlanPresentationModel>,
    private val fragment: PlanSelector,
    private val selectedPlan: MutableState<PlanPresentationModel>,
    private val priceLabel: String,
    private val isAnnual: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val onPlanToggle: LazyListState
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        val paywallHeaderItem = PaywallHeaderItem(fragment, selectedPlan, priceLabel, isAnnual)
        // The header takes list position 0, so plan index i appears at position i + 1.
        lazyColumn.item(content = ComposableLambdaImpl(341126143, true, paywallHeaderItem))

        val stableKeyProvider = PlanIdSelector()
        val itemsCount = plans.size
        val keyFactory = PlanKeyProvider(stableKeyProvider, plans)
        val typeProvider = PlanContentTypeProvider(plans)
        val itemContentProvider = PlanItemContent(
            plans, fragment, scope, onPlanToggle, isAnnual, selectedPlan
        )
        val lambda = ComposableLambdaImpl(-1091073711, true, itemContentProvider)
        // Lazy list keys must be unique, so two plans with the same product id cannot both appear.
        // Content types are always null.
        lazyColumn.items(
            itemsCount, keyFactory, typeProvider, lambda
        )
    }
}
