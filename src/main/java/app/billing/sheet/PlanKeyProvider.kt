/*
 * Supplies each lazy list row's key as its plan's product id, looked up by index.
 */
package app.billing.sheet

import app.plan.PlanPresentationModel

class PlanKeyProvider(
    private val planIdSelector: PlanIdSelector,
    private val plans: List<PlanPresentationModel>
) : (Int) -> String {
    override fun invoke(index: Int): String {
        return planIdSelector.invoke(index, plans[index])
    }
}
