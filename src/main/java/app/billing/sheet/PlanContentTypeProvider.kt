package app.billing.sheet

import app.plan.PlanPresentationModel

class PlanContentTypeProvider(
    private val plans: List<PlanPresentationModel>
) : (Int) -> Any? {
    // Every plan row shares the default content type.
    override fun invoke(index: Int): Any? {
        // The index is still read so an out-of-range index throws instead of quietly returning
        // null.
        plans[index]
        return null
    }
}
