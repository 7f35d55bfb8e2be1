/*
 * Fills a horizontal lazy row with one item for each plan entry. Keys are built by
 * IndexedItemMapper from ItemKeyFunction, and PlanItemsRenderer draws each item.
 */
package app.paywall

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.plan.PlanPresentationModel

class PlanRowContent(private val index: Int, private val fragment: PaywallFragment, private val items: List<PlanPresentationModel>, private val itemContent: (PlanPresentationModel) -> Unit) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        with(lazyRow) {
            // The key factory is cast to an (Int, Any?) signature to fit the mapper. It still
            // expects each item to be a PlanPresentationModel.
            val itemMapper = IndexedItemMapper(keyFactory = ItemKeyFunction() as (Int, Any?) -> Any?, items = items)
            items(items.size, key = itemMapper as (Int) -> Any, contentType = ItemIndexGetter(items), itemContent = { PlanItemsRenderer(
                items, fragment, items, index, itemContent
            )(this, it)
            }
            )
        }
    }
}
