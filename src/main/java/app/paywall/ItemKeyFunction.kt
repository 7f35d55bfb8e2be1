/*
 * Key for a list item: the item's productId combined with its index through plus.
 */
package app.paywall

import app.plan.PlanPresentationModel

class ItemKeyFunction() : Function2<Int, PlanPresentationModel, Any> {
    override fun invoke(index: Int, item: PlanPresentationModel) = item.productId.plus(index)
}
