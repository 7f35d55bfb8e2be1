/*
 * Maps a plan to its product id and ignores the index argument.
 */
package app.billing.sheet

import app.plan.PlanPresentationModel

class PlanIdSelector : (Int, PlanPresentationModel) -> String {
    override fun invoke(index: Int, plan: PlanPresentationModel): String {
        return plan.productId
    }
}
